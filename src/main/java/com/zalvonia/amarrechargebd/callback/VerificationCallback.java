/*
 * Callback with three outcomes: verified, cancelled, or failed with a message string.
 */
package com.zalvonia.amarrechargebd.callback;

public interface VerificationCallback {
    void onVerified();
    void onCancelled();
    void onFailed(String message);
}
