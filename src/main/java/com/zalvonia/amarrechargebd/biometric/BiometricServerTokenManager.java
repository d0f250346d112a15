/*
 * Asks the server for the signed-in user's biometric tokens and hands them to the caller. The
 * stored session token is posted as the "token" field to the getBiometricServerTokenUser type
 * through ApiManager.contactToServer, which forwards the raw response, so this class parses it
 * itself. Both tokens reach onSuccess only when the JSON has status 1 and a data object. Every
 * other result ends in onError.
 */
package com.zalvonia.amarrechargebd.biometric;

import android.app.Activity;

import com.zalvonia.amarrechargebd.api.ApiManager;
import com.zalvonia.amarrechargebd.api.ApiRequest;
import com.zalvonia.amarrechargebd.app.PremiumDialog;
import com.zalvonia.amarrechargebd.helpers.SharedPrefManager;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class BiometricServerTokenManager {
    private Activity activity;
    private ApiManager apiManager;
    private PremiumDialog dialog;
    private SharedPrefManager sharedPrefManager;

    public interface BiometricServerTokenCallback {
        void onSuccess(String serverToken, String fingerPrintToken);
        void onError(String message);
    }

    public BiometricServerTokenManager(Activity activity,
                                       ApiManager apiManager,
                                       PremiumDialog dialog,
                                       SharedPrefManager manager) {
        this.activity = activity;
        this.apiManager = apiManager;
        this.dialog = dialog;
        this.sharedPrefManager = manager;
    }

    public void getFingerprintTokenFromServer(BiometricServerTokenCallback callback) {
        Map<String, String> data = new HashMap<>();
        // The session token is read from SharedPrefManager at call time, not at construction.
        data.put("token", sharedPrefManager.getToken());

        apiManager.contactToServer("getBiometricServerTokenUser", data, new ApiRequest.ApiCallback() {

            @Override
            public void onSuccess(String response) {
                try {
                    JSONObject json = new JSONObject(response);

                    // A missing status counts as 0, so only a status of 1 counts as success.
                    if (json.optInt("status", 0) == 1) {

                        // getJSONObject throws if data is absent or is not an object, and the
                        // catch below turns that into onError with the exception text.
                        JSONObject dataObj = json.getJSONObject("data");
                        // optString yields an empty string when the key is missing, so a success
                        // can still carry an empty server token.
                        String biometricServerToken = dataObj.optString("biometricServerToken");
                        // Defaults to empty, which makes BiometricLoginManager skip the prompt and
                        // fall back to PIN.
                        String fingerPrintToken = dataObj.optString("finger_print_token", "");

                        callback.onSuccess(biometricServerToken, fingerPrintToken);

                    } else {
                        callback.onError("Biometric Server Token not Received");
                    }

                } catch (Exception e) {
                    // This also catches bodies that are not JSON, because contactToServer does not
                    // parse the response.
                    callback.onError(e.getMessage());
                }
            }

            @Override
            public void onError(String error) {
                callback.onError(error);
            }
        });
    }
}
