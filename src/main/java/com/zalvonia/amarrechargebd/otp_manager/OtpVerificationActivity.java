/*
 * Runs one code check for either channel. onCreate reads the channel and destination from the
 * launching intent. sendOtp stores a fresh code and asks the server to deliver it, startTimer
 * holds back resending for 60 seconds, and verifyOtp compares the six boxes with the stored code.
 * On a delivery failure, the static failureMessage is set before the screen finishes, and report
 * reads it when the managers map the result code onto the callback. Email and phone codes are
 * stored under separate SharedPrefManager entries, and each channel checks only its own.
 */
package com.zalvonia.amarrechargebd.otp_manager;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import com.zalvonia.amarrechargebd.BaseActivity;
import com.zalvonia.amarrechargebd.R;
import com.zalvonia.amarrechargebd.activities.ProfileActivationActivity;
import com.zalvonia.amarrechargebd.api.ApiManager;
import com.zalvonia.amarrechargebd.api.ApiRequest;
import com.zalvonia.amarrechargebd.callback.VerificationCallback;
import com.zalvonia.amarrechargebd.databinding.ActivityOtpProfessionalBinding;
import com.zalvonia.amarrechargebd.helpers.SharedPrefManager;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

/**
 * Generates a 6-digit code, stores it in SharedPrefManager, asks the server to deliver it by SMS or
 * email, and checks the six boxes against the stored code. Finishes with RESULT_OK on a match,
 * RESULT_FAILED when the code could not be delivered, and RESULT_CANCELED (the default) on back.
 */
public class OtpVerificationActivity extends BaseActivity {

    /**
     * These extra keys are shared with the two managers, which fill them in before launching this
     * screen.
     */
    static final String EXTRA_CHANNEL = "channel";
    static final String EXTRA_DESTINATION = "destination";
    static final String EXTRA_PHONE = "phone";
    static final String EXTRA_ADMIN_ID = "admin_id";
    static final String EXTRA_USER_ID = "user_id";
    static final String CHANNEL_PHONE = "phone";
    static final String CHANNEL_EMAIL = "email";

    /** Result code of a failed delivery; the reason is left in failureMessage for handleResult. */
    static final int RESULT_FAILED = RESULT_FIRST_USER;
    /**
     * It is static so it outlives this screen and report can read it in the caller. It keeps the
     * most recent failure's text, and the default stands only until the first failure.
     */
    static String failureMessage = "Verification failed";

    /** Tells callback how the screen ended: verified, cancelled, or failed with failureMessage. */
    static void report(int resultCode, VerificationCallback callback) {
        if (resultCode == RESULT_OK) {
            callback.onVerified();
        } else if (resultCode == RESULT_CANCELED) {
            callback.onCancelled();
        } else {
            callback.onFailed(failureMessage);
        }
    }

    private static final long RESEND_DELAY_MS = 60_000;

    private ActivityOtpProfessionalBinding binding;
    private SharedPrefManager sharedPrefManager;
    private ApiManager apiManager;
    private EditText[] otpBoxes;
    private CountDownTimer countDownTimer;
    private boolean isEmail;
    private String destination;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityOtpProfessionalBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        sharedPrefManager = SharedPrefManager.getInstance(this);
        apiManager = new ApiManager(this);

        // Only the exact string email picks the email path; a missing or different channel is
        // treated as phone.
        isEmail = CHANNEL_EMAIL.equals(getIntent().getStringExtra(EXTRA_CHANNEL));
        destination = getIntent().getStringExtra(EXTRA_DESTINATION);

        binding.materialToolbar.setTitle(isEmail ? "Email Verification" : "Phone Verification");
        binding.materialToolbar.setNavigationOnClickListener(v -> onBackPressed());
        otpBoxes = new EditText[]{
                findViewById(R.id.otp1), findViewById(R.id.otp2), findViewById(R.id.otp3),
                findViewById(R.id.otp4), findViewById(R.id.otp5), findViewById(R.id.otp6)
        };
        ProfileActivationActivity.setupOtpInputs(otpBoxes);
        binding.btnVerify.setOnClickListener(v -> verifyOtp());
        binding.btnResend.setOnClickListener(v -> sendOtp());

        // A fresh start sends a code at once. After recreation no new code is sent: the last
        // stored code still verifies, and the countdown restarts from the full 60 seconds.
        if (savedInstanceState == null) {
            sendOtp();
        } else {
            binding.btnResend.setVisibility(View.GONE);
            binding.tvSentTo.setText("Code sent to " + destination);
            startTimer();
        }
    }

    // Every send stores a fresh code, so only the latest one verifies.
    private void sendOtp() {
        // The code is stored before the request is made, so a later resend replaces it and the
        // earlier code stops matching.
        String otp = ProfileActivationActivity.generateOTP();
        Map<String, String> params = new HashMap<>();
        String type;
        if (isEmail) {
            sharedPrefManager.setEmailOTPToken(otp);
            type = "send_email_otp";
            params.put("email", destination);
            params.put("otp", otp);
            params.put("phone", getIntent().getStringExtra(EXTRA_PHONE));
        } else {
            sharedPrefManager.setOTPToken(otp);
            type = "send_phone_otp";
            params.put("phone", destination);
            params.put("otp", otp);
            params.put("admin_id", getIntent().getStringExtra(EXTRA_ADMIN_ID));
            params.put("user_id", getIntent().getStringExtra(EXTRA_USER_ID));
        }

        // Clearing the boxes and hiding resend on each send drops digits typed for an older code
        // and keeps resend out of reach while a request is pending.
        clearOtpBoxes();
        binding.btnResend.setVisibility(View.GONE);
        binding.tvSentTo.setText("Sending code to " + destination);
        apiManager.sendOtp(type, params, new ApiRequest.ApiCallback() {
            @Override
            public void onSuccess(String response) {
                // A reply can arrive after the screen has begun closing; it is then ignored rather
                // than touching views or finishing twice.
                if (isFinishing() || isDestroyed()) return;
                try {
                    JSONObject json = new JSONObject(response);
                    if (json.optInt("status", 0) == 1) {
                        binding.tvSentTo.setText("Code sent to " + destination);
                        startTimer();
                    } else {
                        // Any status other than 1 ends the screen with RESULT_FAILED and the
                        // server's message; nothing is retried here.
                        finishFailed(json.optString("message", "Could not send the code"));
                    }
                } catch (Exception e) {
                    // A reply that is not valid JSON also fails the screen, with the exception's
                    // message as the reason.
                    finishFailed(e.getMessage());
                }
            }

            @Override
            public void onError(String error) {
                if (isFinishing() || isDestroyed()) return;
                finishFailed(error != null ? error : "Could not send the code");
            }
        });
    }

    private void verifyOtp() {
        StringBuilder otp = new StringBuilder();
        for (EditText otpBox : otpBoxes) {
            otp.append(otpBox.getText().toString());
        }

        // Any total other than six characters across the boxes is rejected, and the boxes are
        // cleared for a fresh entry.
        if (otp.length() != 6) {
            Toast.makeText(this, "Enter 6-digit code", Toast.LENGTH_SHORT).show();
            clearOtpBoxes();
            return;
        }

        String storedOtp = isEmail ? sharedPrefManager.getEmailOtpToken() : sharedPrefManager.getOtpToken();
        // A stored code that is still null never equals the typed text, so checking before any
        // send counts as incorrect.
        if (!otp.toString().equals(storedOtp)) {
            Toast.makeText(this, "Incorrect OTP", Toast.LENGTH_SHORT).show();
            clearOtpBoxes();
            return;
        }

        // Only this path returns RESULT_OK; the stored code stays in SharedPrefManager afterwards.
        setResult(RESULT_OK);
        finish();
    }

    private void finishFailed(String message) {
        // The message is set before finish so it is in place when the caller's result handler
        // reaches report.
        failureMessage = message;
        setResult(RESULT_FAILED);
        finish();
    }

    // Resend stays hidden until the countdown ends.
    private void startTimer() {
        // Cancelling first stops an earlier countdown from showing resend while a new one is
        // running.
        if (countDownTimer != null) countDownTimer.cancel();
        binding.timerTextCard.setVisibility(View.VISIBLE);
        countDownTimer = new CountDownTimer(RESEND_DELAY_MS, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Integer division floors the seconds: 59,400 ms left shows "59 s".
                binding.timerText.setText("Resend code in " + (millisUntilFinished / 1000) + " s");
            }

            @Override
            public void onFinish() {
                // Resend reappears only here, and sendOtp hides it again.
                binding.timerTextCard.setVisibility(View.GONE);
                binding.btnResend.setVisibility(View.VISIBLE);
            }
        }.start();
    }

    private void clearOtpBoxes() {
        for (EditText otpBox : otpBoxes) {
            otpBox.setText("");
        }
        // Focus returns to the first box so the next digits start from the beginning.
        otpBoxes[0].requestFocus();
    }

    @Override
    protected void onDestroy() {
        // Cancelling stops onTick and onFinish from touching the views of a destroyed screen.
        if (countDownTimer != null) countDownTimer.cancel();
        super.onDestroy();
    }
}
