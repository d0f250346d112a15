/*
 * Shows a list of four switch rows (biometric login, notifications, language, theme) and carries
 * out each toggle. onCreate creates the managers and registers the notification permission
 * launcher. It then syncs the stored notification flag with the real permission, and only after
 * that does initView build the list and loadSettings fill it from SharedPrefManager. Each switch
 * change comes back through the adapter callback, which branches on the row id. Biometric toggles
 * fetch a server token, run the local enroll or disable step, report the result to the server and
 * store the outcome; language and theme changes save the choice and restart this activity.
 */
package com.zalvonia.amarrechargebd.activities;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.util.Log;
import android.widget.Toast;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.appbar.MaterialToolbar;
import com.zalvonia.amarrechargebd.BaseActivity;
import com.zalvonia.amarrechargebd.R;
import com.zalvonia.amarrechargebd.adapters.SettingsAdapter;
import com.zalvonia.amarrechargebd.api.ApiManager;
import com.zalvonia.amarrechargebd.api.ApiRequest;
import com.zalvonia.amarrechargebd.app.PremiumDialog;
import com.zalvonia.amarrechargebd.biometric.BiometricDisableManager;
import com.zalvonia.amarrechargebd.biometric.BiometricEnrollManager;
import com.zalvonia.amarrechargebd.biometric.BiometricServerTokenManager;
import com.zalvonia.amarrechargebd.helpers.SharedPrefManager;
import com.zalvonia.amarrechargebd.models.SettingsModel;
import com.zalvonia.amarrechargebd.theme_language.LanguageManager;
import com.zalvonia.amarrechargebd.theme_language.ThemeManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public class SettingsActivity extends BaseActivity {
    private MaterialToolbar materialToolbar;
    private SwipeRefreshLayout swipeRefreshLayout;
    private RecyclerView recyclerView;
    private SettingsAdapter adapter;
    /**
     * Passed to the adapter once in initView, so it is changed in place (cleared and appended)
     * rather than replaced.
     */
    private List<SettingsModel> settingsList;
    private SharedPrefManager sharedPrefManager;
    private BiometricEnrollManager enrollManager;
    private ApiManager apiManager;
    private BiometricDisableManager biometricDisableManager;
    /**
     * Supplies the server token that both biometric flows must obtain before their local enroll or
     * disable step.
     */
    private BiometricServerTokenManager fingerprintTokenManager;
    private PremiumDialog dialog;
    /**
     * Launched only from the notification switch on Android 13 and above, when the permission is
     * not yet granted.
     */
    private ActivityResultLauncher<String> requestPermissionLauncher;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_settings);
        sharedPrefManager = SharedPrefManager.getInstance(this);
        enrollManager = new BiometricEnrollManager(this);
        biometricDisableManager = new BiometricDisableManager(this);
        apiManager = new ApiManager(this);
        dialog = new PremiumDialog(this);

        // Created after apiManager, dialog and sharedPrefManager because it receives all three.
        fingerprintTokenManager = new BiometricServerTokenManager(this, apiManager, dialog, sharedPrefManager);
        // Registered here in onCreate because the activity result API requires launchers to be
        // registered before the activity is started. The callback stores whatever the user chose,
        // so a denial writes false even though the switch was just turned on. It then rebinds the
        // rows through the adapter.
        requestPermissionLauncher =
                registerForActivityResult(
                        new ActivityResultContracts.RequestPermission(),
                        isGranted -> {
                            // Update state
                            sharedPrefManager.setNotificationState(isGranted);

                            // Show message
                            if (isGranted) {
                                Toast.makeText(this, "Notifications Enabled", Toast.LENGTH_SHORT).show();
                            } else {
                                Toast.makeText(this, "Notifications Disabled", Toast.LENGTH_SHORT).show();
                            }
                            adapter.notifyDataSetChanged();
                        });


        // Runs on every creation so the stored flag follows the actual POST_NOTIFICATIONS grant,
        // which the user may have changed in system settings. loadSettings then reads the current
        // state, not an old one.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            boolean hasPermission = ContextCompat.checkSelfPermission(
                    this, Manifest.permission.POST_NOTIFICATIONS) == PackageManager.PERMISSION_GRANTED;

            sharedPrefManager.setNotificationState(hasPermission);
        } else {
            // Below Android 13 = always enabled by default
            sharedPrefManager.setNotificationState(true);
        }

        // initView must run first: loadSettings appends to settingsList and notifies the adapter,
        // and initView creates both.
        initView();
        loadSettings();
    }

    /**
     * Binds the toolbar, list and refresh views. It creates the adapter, whose callback receives
     * each switch change as the row model plus the new checked state.
     */
    private void initView() {
        materialToolbar = findViewById(R.id.materialToolbar);
        materialToolbar.setNavigationOnClickListener(v -> onBackPressed());

        swipeRefreshLayout = findViewById(R.id.swipeRefreshLayout);
        recyclerView = findViewById(R.id.recyclerViewSettings);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        settingsList = new ArrayList<>();
        // These ids must match the ones given in loadSettings. An unlisted id does nothing.
        adapter = new SettingsAdapter(this, settingsList, (settingsModel, switchSate) -> {
            // Row 2363 is the biometric switch: on starts enrollment and off starts disabling, and
            // both first fetch a token from the server.
            if (settingsModel.id()== 2363) {
                if(switchSate){
                    biometricEnrollEnable();
                }else{
                    biometricEnrolldisable();
                }
            }else if(settingsModel.id()== 2364){
                // Turning notifications on stores true directly when the permission is already
                // granted or the device is below Android 13; otherwise it asks for the permission
                // and the launcher callback stores the answer. Turning it off leaves the stored
                // flag alone and opens this app's system notification page.
                if(switchSate){
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                        if (ContextCompat.checkSelfPermission(this, Manifest.permission.POST_NOTIFICATIONS)
                                == PackageManager.PERMISSION_GRANTED) {
                            sharedPrefManager.setNotificationState(true);
                        } else {
                            requestPermissionLauncher.launch(Manifest.permission.POST_NOTIFICATIONS);
                        }
                    } else {
                        sharedPrefManager.setNotificationState(true);
                    }
                }else{
                    openNotificationSettings();
                }
            }else if(settingsModel.id()== 2370){
                // The boolean goes straight to LanguageManager; loadSettings reads this row's
                // state from isLanguageBangla, so on means Bangla.
                LanguageManager.setLanguage(this, switchSate);
                restartActivity();
            }else if(settingsModel.id()== 2373){
                // Same pattern for the theme: the row state comes from isThemeDark, so on means
                // dark.
                ThemeManager.setTheme(this, switchSate);
                restartActivity();
            }
        });
        recyclerView.setAdapter(adapter);
        setupSwipeRefresh();
    }


    /**
     * Finishes this instance and starts a fresh one of the same class, so the whole screen, list
     * included, is rebuilt after a language or theme change. Passing 0, 0 to
     * overridePendingTransition suppresses the close and open animations.
     */
    private void restartActivity() {
        Intent intent = new Intent(this, getClass());
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
        finish();
        startActivity(intent);

        // Smooth transition
        overridePendingTransition(0, 0);
    }





    /**
     * Disabling has three steps: get a token from the server, hand it to BiometricDisableManager,
     * then report the token that step returns. A null or empty server token stops the flow with a
     * toast before any local step runs. Errors at either of the first two steps only show a toast,
     * so the stored biometric flag is left as it was.
     */
    private void biometricEnrolldisable() {
        fingerprintTokenManager.getFingerprintTokenFromServer(new BiometricServerTokenManager.BiometricServerTokenCallback() {

            @Override
            public void onSuccess(String biometricServerToken,String sdkType) {
                if (biometricServerToken != null && !biometricServerToken.isEmpty()) {
                    biometricDisableManager.disableBiometric(biometricServerToken, new BiometricDisableManager.BiometricDisableCallback() {
                        @Override
                        public void onSuccess(String biometricServerToken) {
                            // What gets reported is the value returned by the disable step, not
                            // the token fetched from the server above.
                            sendBiometricDisableToServer(biometricServerToken);
                        }

                        @Override
                        public void onError(String error) {
                            Toast.makeText(SettingsActivity.this, error, Toast.LENGTH_SHORT).show();
                        }
                    });
                } else {
                    Toast.makeText(SettingsActivity.this, "Biometric Server Token is empty", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onError(String error) {
                Log.e("BiometricServerTokenManager", "Failed to get challenge: " + error);
                Toast.makeText(SettingsActivity.this, "Failed to get challenge: " + error, Toast.LENGTH_SHORT).show();
            }
        });
    }


    /**
     * Enrollment follows the same three steps as disabling: fetch a server token, enroll through
     * BiometricEnrollManager, then send the returned token to the server. An empty token or an
     * error before the server call shows a toast and writes no flag.
     */
    private void biometricEnrollEnable() {
        fingerprintTokenManager.getFingerprintTokenFromServer(new BiometricServerTokenManager.BiometricServerTokenCallback() {

            @Override
            public void onSuccess(String biometricServerToken,String sdkType) {
                if (biometricServerToken != null && !biometricServerToken.isEmpty()) {
                    enrollManager.enrollBiometric(biometricServerToken, new BiometricEnrollManager.BiometricCallback() {
                        @Override
                        public void onSuccess(String biometricServerToken) {
                            sendBiometricEnrollmentToServer(biometricServerToken);
                        }

                        @Override
                        public void onError(String error) {
                            Toast.makeText(SettingsActivity.this, error, Toast.LENGTH_SHORT).show();
                        }
                    });
                } else {
                    Toast.makeText(SettingsActivity.this, "Biometric Server Token is empty", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onError(String error) {
                Log.e("BiometricServerTokenManager", "Failed to get challenge: " + error);
                Toast.makeText(SettingsActivity.this, "Failed to get challenge: " + error, Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Posts the session token and the biometric token to the disable endpoint. Only status 1
     * clears the local biometric flag and shows a confirmation dialog. Any other status, or a
     * transport error, writes true so the stored state still says enabled. A response that fails
     * to parse only shows the exception message.
     */
    private void sendBiometricDisableToServer(String biometricServerToken) {
        dialog.showProgressDialog("Please wait", false);
        if (biometricServerToken == null) {
            Toast.makeText(this, "Biometric Enrollment data missing", Toast.LENGTH_SHORT).show();
            return;
        }

        Map<String, String> params = new HashMap<>();
        params.put("token", sharedPrefManager.getToken());
        params.put("biometricServerToken", biometricServerToken);

        apiManager.contactToServer("disable_biometric_authenticateAdmin", params, new ApiRequest.ApiCallback() {
            @Override
            public void onSuccess(String response) {
                dialog.hideProgressDialog();
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    // optInt falls back to 0, so a missing or non-numeric status counts as
                    // failure.
                    int successCode = jsonObject.optInt("status", 0);
                    String message = jsonObject.optString("message");
                    if (successCode == 1) {
                        sharedPrefManager.setBiometricEnabled(false);
                        dialog.showDialog("Biometric Auth Disabled",
                                message,
                                getResources().getDrawable(R.drawable.logo),
                                "Okey",
                                view -> {},
                                null,
                                null,
                                null,
                                null
                        );

                    } else {
                        sharedPrefManager.setBiometricEnabled(true);
                    }
                } catch (Exception e) {
                    Toast.makeText(SettingsActivity.this, e.getMessage(), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onError(String error) {
                dialog.hideProgressDialog();
                sharedPrefManager.setBiometricEnabled(true);
                Toast.makeText(SettingsActivity.this, error, Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Posts the session token and the enrolled biometric token to the enable endpoint. Status 1
     * stores true and shows a success dialog. Any other status stores false and shows the server's
     * message in a failure dialog. A transport error also stores false, with a toast.
     */
    private void sendBiometricEnrollmentToServer(String biometricServerToken) {
        dialog.showProgressDialog("Please wait", false);
        if (biometricServerToken == null) {
            Toast.makeText(this, "Biometric Enrollment data missing", Toast.LENGTH_SHORT).show();
            return;
        }

        Map<String, String> params = new HashMap<>();
        params.put("token", sharedPrefManager.getToken());
        params.put("biometricServerToken", biometricServerToken);

        apiManager.contactToServer("enable_biometric_authenticateUser", params, new ApiRequest.ApiCallback() {
            @Override
            public void onSuccess(String response) {
                dialog.hideProgressDialog();
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    int successCode = jsonObject.optInt("status", 0);
                    String message = jsonObject.optString("message");
                    if (successCode == 1) {
                        sharedPrefManager.setBiometricEnabled(true);
                        dialog.showDialog("Biometric Auth Enabled",
                                message,
                                getResources().getDrawable(R.drawable.logo),
                                "Okey",
                                view -> {},
                                null,
                                null,
                                null,
                                null
                        );

                    } else {
                        // A rejected enrollment is written as false, so the next loadSettings
                        // shows the switch off.
                        sharedPrefManager.setBiometricEnabled(false);
                        dialog.showDialog("Biometric Auth Failed",
                                message,
                                getResources().getDrawable(R.drawable.logo),
                                "Okey",
                                view -> {},
                                null,
                                null,
                                null,
                                null
                        );
                    }
                } catch (Exception e) {
                    Toast.makeText(SettingsActivity.this, e.getMessage(), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onError(String error) {
                dialog.hideProgressDialog();
                sharedPrefManager.setBiometricEnabled(false);
                Toast.makeText(SettingsActivity.this, error, Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * The spinner cycles through the three colors in the order given, and pulling down calls
     * refreshSettings.
     */
    private void setupSwipeRefresh() {
        swipeRefreshLayout.setColorSchemeResources(
                R.color.colorPrimary,       // Main spinner color
                R.color.colorSecondary,     // Alternate color
                R.color.status_verified     // Another for variety
        );

        swipeRefreshLayout.setOnRefreshListener(this::refreshSettings);

    }

    /**
     * Rebuilds the rows after a fixed 1000 ms delay on a Handler bound to the calling thread, here
     * the main thread. Clearing first is required because loadSettings only appends; without it
     * each refresh would add another four rows. States are read again from SharedPrefManager, so
     * flags written by the biometric callbacks show up after a refresh.
     */
    private void refreshSettings() {
        swipeRefreshLayout.setRefreshing(true);

        new android.os.Handler().postDelayed(() -> {
            settingsList.clear();
            loadSettings();
            swipeRefreshLayout.setRefreshing(false);
        }, 1000);
    }

    /**
     * Appends the four rows with their ids, titles, descriptions, icons and stored on or off
     * states. The ids must match the branches in the adapter callback, and callers must clear
     * settingsList before calling this again.
     */
    private void loadSettings() {
        settingsList.add(new SettingsModel(2363, "Biometric Login", "Enable fingerprint authentication to log in quickly and securely without entering your PIN each time.", R.drawable.add_user, true,sharedPrefManager.isBiometricEnabled()));
        settingsList.add(new SettingsModel(2364, "Notifications", "Get instant notifications about transactions, updates, and important account activity directly on your device.", R.drawable.notifications_active_24px, true,sharedPrefManager.getNotificationState()));
        settingsList.add(new SettingsModel(2370, "Language", "Customize your preferred language to enhance your app experience and accessibility.", R.drawable.api_settings, true,sharedPrefManager.isLanguageBangla()));
        settingsList.add(new SettingsModel(2373, "Theme", "Personalize the app appearance by choosing between light, dark, or system default themes.", R.drawable.api_settings, true,sharedPrefManager.isThemeDark()));
        adapter.notifyDataSetChanged();
    }


    /**
     * From Android 8.0 this opens the app's own notification page, identified by the package name
     * extra. Earlier versions open the app details page, addressed by a package: URI.
     */
    public void openNotificationSettings() {

        Intent intent = new Intent();

        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
            // Android 8.0+ requires app-specific intent
            intent.setAction(Settings.ACTION_APP_NOTIFICATION_SETTINGS);
            intent.putExtra(Settings.EXTRA_APP_PACKAGE, getPackageName());
        } else {
            // Older Android fallback
            intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
            intent.setData(Uri.parse("package:" + getPackageName()));
        }

        startActivity(intent);
    }

}
