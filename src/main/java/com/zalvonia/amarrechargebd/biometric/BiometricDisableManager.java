/*
 * Shows a fingerprint prompt and, once the user passes it, hands the given server token back
 * through onSuccess; the prompt itself never uses the token. Cancel, lockout and other terminal
 * prompt errors arrive through onError with the system message. Exceptions thrown while setting up
 * the prompt are reported the same way. Callbacks run on the main thread through the context's
 * main executor.
 */
package com.zalvonia.amarrechargebd.biometric;

import android.content.Context;

import androidx.biometric.BiometricPrompt;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;

import java.util.concurrent.Executor;

public class BiometricDisableManager {
    private final Context context;

    public interface BiometricDisableCallback {
        void onSuccess(String disableCommand);
        void onError(String message);
    }

    public BiometricDisableManager(Context context) {
        this.context = context;
    }

    public void disableBiometric(String biometricServerToken,BiometricDisableCallback callback) {
        try {
            // BiometricPrompt needs a FragmentActivity host, so any other context fails early
            // without showing a prompt.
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
                            // The token is returned unchanged as the disableCommand argument; this
                            // class never reads its contents.
                            callback.onSuccess(biometricServerToken);
                        }

                        @Override
                        public void onAuthenticationError(int errorCode, CharSequence errString) {
                            // This also covers the user pressing Cancel, so callers can tell a
                            // cancel from a hardware error only by the text.
                            callback.onError(errString.toString());
                        }

                        @Override
                        public void onAuthenticationFailed() {
                            // This fires for each rejected finger while the prompt stays open for
                            // another try, so it is no outcome yet.
                        }
                    }
            );

            // PromptInfo.Builder.build throws unless negative button text is set when device
            // credentials are not allowed, so the Cancel label is required here.
            BiometricPrompt.PromptInfo promptInfo = new BiometricPrompt.PromptInfo.Builder()
                    .setTitle("Biometric Authenticate")
                    .setSubtitle("Authentication disable using your fingerprint")
                    .setDescription("Place your finger on the sensor")
                    .setNegativeButtonText("Cancel")
                    .build();

            biometricPrompt.authenticate(promptInfo);

        } catch (Exception e) {
            e.printStackTrace();
            // getMessage can be null, so onError may receive null in this path.
            callback.onError(e.getMessage());
        }
    }
}
