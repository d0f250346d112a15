/*
 * Launches OtpVerificationActivity on the email channel through the caller's result launcher, then
 * turns the returned result code into a VerificationCallback call. The email becomes the
 * destination. The phone rides along as an extra that the screen sends to the server with the
 * code. handleResult expects the result code from that same launch.
 */
package com.zalvonia.amarrechargebd.otp_manager;

import android.app.Activity;
import android.content.Intent;

import androidx.activity.result.ActivityResultLauncher;

import com.zalvonia.amarrechargebd.callback.VerificationCallback;

/**
 * Verifies an email address with a code sent by email through OtpVerificationActivity.
 */
public class EmailVerificationManager {

    public static void start(Activity activity, ActivityResultLauncher<Intent> launcher,
                             String email, String phone) {
        Intent intent = new Intent(activity, OtpVerificationActivity.class);
        intent.putExtra(OtpVerificationActivity.EXTRA_CHANNEL, OtpVerificationActivity.CHANNEL_EMAIL);
        intent.putExtra(OtpVerificationActivity.EXTRA_DESTINATION, email);
        intent.putExtra(OtpVerificationActivity.EXTRA_PHONE, phone);
        launcher.launch(intent);
    }

    public static void handleResult(int resultCode, VerificationCallback callback) {
        OtpVerificationActivity.report(resultCode, callback);
    }
}
