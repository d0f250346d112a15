/*
 * Asks for a fingerprint under an "enable" prompt and, on success, returns the supplied server
 * token untouched through onSuccess. Any terminal prompt error, including Cancel, goes to onError
 * with the system text. Exceptions raised while building or showing the prompt also go to onError.
 * Because the main executor is used, both callbacks run on the main thread.
 */
package com.zalvonia.amarrechargebd.biometric;

import android.content.Context;

import androidx.biometric.BiometricPrompt;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;

import java.util.concurrent.Executor;

public class BiometricEnrollManager {
    private final Context context;

    public interface BiometricCallback {
        void onSuccess(String biometricServerToken);
        void onError(String message);
    }

    public BiometricEnrollManager(Context context) {
        this.context = context;
    }

    public void enrollBiometric(String biometricServerToken, BiometricCallback callback) {
        try {
            // The prompt attaches to a FragmentActivity, so other contexts are rejected up front
            // and no prompt appears.
            if (!(context instanceof FragmentActivity)) {
                callback.onError("Context must be FragmentActivity or AppCompatActivity");
                return;
            }
            Executor executor = ContextCompat.getMainExecutor(context);
            BiometricPrompt biometricPrompt = new BiometricPrompt(
                    (FragmentActivity) context,
                    executor,
                    new BiometricPrompt.AuthenticationCallback() {
                        @Override
                        public void onAuthenticationSucceeded(BiometricPrompt.AuthenticationResult result) {
                            // The authentication result is not used; the success signal is simply
                            // the token the caller passed in.
                            callback.onSuccess(biometricServerToken);
                        }

                        @Override
                        public void onAuthenticationError(int errorCode, CharSequence errString) {
                            // Fires for terminal errors such as Cancel or too many failed
                            // attempts, ending this prompt session.
                            callback.onError(errString.toString());
                        }

                        @Override
                        public void onAuthenticationFailed() {
                            // Called once per unrecognized finger while the prompt remains
                            // visible for another try, so it is no outcome yet.
                        }
                    }
            );

            // The negative button text is mandatory for build() here, because device credentials
            // are not enabled as an alternative.
            BiometricPrompt.PromptInfo promptInfo = new BiometricPrompt.PromptInfo.Builder()
                    .setTitle("Biometric Authenticate")
                    .setSubtitle("Authentication enable using your fingerprint")
                    .setDescription("Place your finger on the sensor")
                    .setNegativeButtonText("Cancel")
                    .build();

            biometricPrompt.authenticate(promptInfo);

        } catch (Exception e) {
            e.printStackTrace();
            // If the exception has no message, onError is called with null.
            callback.onError(e.getMessage());
        }
    }
}
