package com.zalvonia.amarrechargebd;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import androidx.appcompat.app.AppCompatActivity;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.zalvonia.amarrechargebd.activities.ProfileActivationActivity;
import com.zalvonia.amarrechargebd.app.PremiumDialog;
import com.zalvonia.amarrechargebd.theme_language.LanguageManager;
import com.zalvonia.amarrechargebd.theme_language.ThemeManager;
import com.zalvonia.amarrechargebd.utils.AppDataManager;
import com.zalvonia.amarrechargebd.utils.MainViewModel;

import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.util.Collections;

/**
 * Shared by the screens: the saved language and theme, and for the signed-in screens
 * connectivity, account-status notice, device IP and swipe-to-refresh wiring.
 */
public class BaseActivity extends AppCompatActivity {

    /**
     * The signed-in account's status, as MainActivity reads it from the user record: -1 in review,
     * 0 inactive, 1 active, 2 terminated, 3 restricted.
     */
    public static int status;

    @Override
    protected void attachBaseContext(Context base) {
        ThemeManager.applyTheme(base);
        super.attachBaseContext(LanguageManager.setLocale(base));
    }

    public boolean isInternetAvailable() {
        ConnectivityManager cm = (ConnectivityManager) getSystemService(CONNECTIVITY_SERVICE);
        NetworkInfo info = cm != null ? cm.getActiveNetworkInfo() : null;
        return info != null && info.isConnected();
    }

    /**
     * Tells the user when the account is not active. An inactive account is offered the activation
     * request; the other states only explain why services are locked.
     */
    public void checkStatusAndShowDialog() {
        if (status == 1 || isFinishing()) return;
        PremiumDialog dialog = new PremiumDialog(this);
        switch (status) {
            case 0:
                dialog.showDialog("Account Inactive",
                        "Your account is not active yet. Send an activation request to use all services.",
                        null, "Activate", v -> startActivity(new Intent(this, ProfileActivationActivity.class)),
                        null, null, "Later", null);
                break;
            case -1:
                dialog.showDialog("Account In Review",
                        "Your activation request is being reviewed. Services unlock once it is approved.",
                        null, getString(R.string.ok), null, null, null, null, null);
                break;
            case 2:
                dialog.showDialog("Account Terminated",
                        "This account has been terminated. Contact support for help.",
                        null, getString(R.string.ok), null, null, null, null, null);
                break;
            default:
                dialog.showDialog("Account Restricted",
                        "Some services are restricted on this account. Contact support for help.",
                        null, getString(R.string.ok), null, null, null, null, null);
                break;
        }
    }

    /**
     * The first IPv4 address of an active, non-loopback interface, or "0.0.0.0" when there is none.
     */
    public String getDeviceIpAddress() {
        try {
            for (NetworkInterface networkInterface : Collections.list(NetworkInterface.getNetworkInterfaces())) {
                if (!networkInterface.isUp() || networkInterface.isLoopback()) continue;
                for (InetAddress address : Collections.list(networkInterface.getInetAddresses())) {
                    if (address instanceof Inet4Address) {
                        return address.getHostAddress();
                    }
                }
            }
        } catch (Exception ignored) {
            // no readable interface: fall through
        }
        return "0.0.0.0";
    }

    /**
     * A pull reloads the app data through the view model; the spinner stops on success, on error,
     * and right away when there is no view model.
     */
    protected void swipeRefresh(SwipeRefreshLayout swipeRefreshLayout, MainViewModel viewModel) {
        swipeRefreshLayout.setOnRefreshListener(() -> {
            if (viewModel == null) {
                swipeRefreshLayout.setRefreshing(false);
                return;
            }
            viewModel.loadData(new AppDataManager.AppDataCallback() {
                @Override
                public void onSuccess(AppDataManager.AppDataBundle data) {
                    swipeRefreshLayout.setRefreshing(false);
                }

                @Override
                public void onError(String message) {
                    swipeRefreshLayout.setRefreshing(false);
                }
            });
        });
    }
}
