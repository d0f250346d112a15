/*
 * Launches OtpVerificationActivity on the phone channel through the caller's result launcher, then
 * maps the returned result code onto a VerificationCallback. The number becomes the destination.
 * adminId and userId travel as extras that the screen sends to the server along with the code.
 * handleResult expects the result code from that same launch.
 */
package com.zalvonia.amarrechargebd.otp_manager;

import android.app.Activity;
import android.content.Intent;

import androidx.activity.result.ActivityResultLauncher;

import com.zalvonia.amarrechargebd.callback.VerificationCallback;

/**
 * Verifies a phone number with a code sent by SMS through OtpVerificationActivity.
 */
public class PhoneVerificationManager {

    public static void start(Activity activity, ActivityResultLauncher<Intent> launcher,
                             String phone, String adminId, String userId) {
        Intent intent = new Intent(activity, OtpVerificationActivity.class);
        intent.putExtra(OtpVerificationActivity.EXTRA_CHANNEL, OtpVerificationActivity.CHANNEL_PHONE);
        intent.putExtra(OtpVerificationActivity.EXTRA_DESTINATION, phone);
        intent.putExtra(OtpVerificationActivity.EXTRA_ADMIN_ID, adminId);
        intent.putExtra(OtpVerificationActivity.EXTRA_USER_ID, userId);
        launcher.launch(intent);
    }

    public static void handleResult(int resultCode, VerificationCallback callback) {
        OtpVerificationActivity.report(resultCode, callback);
    }
}
