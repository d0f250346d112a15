/*
 * Sends the installed version code to the server as check_app_update. If the reply has status 1
 * and a data object whose version_code is higher, it shows PremiumDialog's update dialog with the
 * reply's title, notes, mode, size and version name. Pressing update opens this package's store
 * page. Pressing later, a server error, a malformed reply or a finishing activity all end with
 * nothing shown.
 */
package com.zalvonia.amarrechargebd;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.net.Uri;
import android.os.Build;

import com.zalvonia.amarrechargebd.api.ApiManager;
import com.zalvonia.amarrechargebd.api.ApiRequest;
import com.zalvonia.amarrechargebd.app.PremiumDialog;

import org.json.JSONObject;

import java.util.HashMap;
import java.util.Map;

/**
 * Asks the server for the published app version (check_app_update) and shows the update dialog
 * when its version code is newer than the installed one.
 */
public class AppUpdateManager {
    private final Activity activity;
    private final ApiManager apiManager;

    public AppUpdateManager(Activity activity) {
        this.activity = activity;
        this.apiManager = new ApiManager(activity);
    }

    public void checkUpdate() {
        int installedCode = installedVersionCode();
        Map<String, String> body = new HashMap<>();
        body.put("version_code", String.valueOf(installedCode));
        // The callback captures installedCode, so the comparison uses the code read before the
        // request went out.
        apiManager.contactToServer("check_app_update", body, new ApiRequest.ApiCallback() {
            @Override
            public void onSuccess(String response) {
                try {
                    JSONObject json = new JSONObject(response);
                    JSONObject data = json.optJSONObject("data");
                    // A missing status counts as 0, so only an explicit status 1 that comes with a
                    // data object goes on.
                    if (json.optInt("status", 0) != 1 || data == null) return;
                    int latestCode = data.optInt("version_code", 0);
                    // A missing version_code reads as 0, which never passes. With installed 12, a
                    // reply of 12 does nothing and 13 shows the dialog. The isFinishing check
                    // keeps the dialog off a closing activity.
                    if (latestCode <= installedCode || activity.isFinishing()) return;
                    new PremiumDialog(activity).showUpdateDialog(
                            data.optString("title", "Update Available"),
                            data.optString("notes", ""),
                            data.optInt("update_mode", 0),
                            Build.VERSION.SDK_INT,
                            data.optString("app_size", ""),
                            latestCode,
                            data.optString("version_name", ""),
                            new PremiumDialog.UpdateDialogListener() {
                                @Override
                                public void onUpdateClick() {
                                    openStore();
                                }

                                @Override
                                public void onLaterClick() {
                                }
                            });
                } catch (Exception ignored) {
                    // a malformed answer means no update is offered
                }
            }

            @Override
            public void onError(String error) {
            }
        });
    }

    private int installedVersionCode() {
        try {
            PackageInfo info = activity.getPackageManager().getPackageInfo(activity.getPackageName(), 0);
            // getLongVersionCode puts the major version in the high 32 bits, and the cast keeps
            // only the low 32, the plain version code.
            return (int) info.getLongVersionCode();
        } catch (Exception e) {
            // A failed lookup reports 0, so any published code above 0 then offers the update.
            return 0;
        }
    }

    private void openStore() {
        try {
            // The market scheme needs a store app to handle it; without one, the update tap does
            // nothing.
            activity.startActivity(new Intent(Intent.ACTION_VIEW,
                    Uri.parse("market://details?id=" + activity.getPackageName())));
        } catch (ActivityNotFoundException ignored) {
            // no store app on this device
        }
    }
}
