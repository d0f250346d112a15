/*
 * Shows a "Login with Fingerprint" prompt and, on success, returns both tokens it was given
 * through onSuccess. Every other outcome goes through onUsePin with a reason string: a context
 * that is not a FragmentActivity, an empty fingerprint token, the user tapping "Use PIN" (reported
 * as "use_pin"), or any other prompt error text. There is no try/catch here, so exceptions from
 * setting up the prompt reach the caller.
 */
package com.zalvonia.amarrechargebd.biometric;

import android.content.Context;

import androidx.biometric.BiometricPrompt;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;

import java.util.concurrent.Executor;

public class BiometricLoginManager {
    private final Context context;

    public interface BiometricLoginCallback {
        void onSuccess(String biometricServerToken,String finger_print_token);
        void onUsePin(String pinCommand);
    }

    public BiometricLoginManager(Context context) {
        this.context = context;
    }

    public void loginWithBiometric(String biometricServerToken, String finger_print_token, BiometricLoginCallback callback) {
        if (!(context instanceof FragmentActivity)) {
            callback.onUsePin("Context must be FragmentActivity or AppCompatActivity");
            return;
        }
        // An empty token skips the prompt and sends the user to PIN. BiometricServerTokenManager
        // returns such an empty default when the server omits the token.
        if(finger_print_token.isEmpty())
        {
            callback.onUsePin("Finger Print Token missing");
            return;
        }

        Executor executor = ContextCompat.getMainExecutor(context);
        BiometricPrompt biometricPrompt = new BiometricPrompt(
                (FragmentActivity) context,
                executor,
                new BiometricPrompt.AuthenticationCallback() {
                    @Override
                    public void onAuthenticationSucceeded(BiometricPrompt.AuthenticationResult result) {
                        callback.onSuccess(biometricServerToken,finger_print_token);
                    }

                    @Override
                    public void onAuthenticationError(int errorCode, CharSequence errString) {
                        // The negative button is labelled "Use PIN", so pressing it maps to the
                        // fixed code "use_pin", which callers can match instead of parsing system
                        // text.
                        if (errorCode == BiometricPrompt.ERROR_NEGATIVE_BUTTON) {
                            callback.onUsePin("use_pin");
                        } else {
                            // Lockout, cancellation and similar errors pass their system text,
                            // still through onUsePin, so the caller always lands on the PIN
                            // fallback.
                            callback.onUsePin(errString.toString());
                        }
                    }

                    @Override
                    public void onAuthenticationFailed() {
                        // This runs for each rejected finger while the prompt is still showing and
                        // the user may try again, so it is no outcome yet.
                    }
                }
        );

        // Only a title and the required negative button text are set; build() would throw without
        // the negative text.
        BiometricPrompt.PromptInfo promptInfo = new BiometricPrompt.PromptInfo.Builder()
                .setTitle("Login with Fingerprint")
                .setNegativeButtonText("Use PIN")
                .build();

        biometricPrompt.authenticate(promptInfo);
    }
}
