package com.zalvonia.amarrechargebd.otp_manager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.AppCompatActivity;

import com.zalvonia.amarrechargebd.R;
import com.zalvonia.amarrechargebd.api.ApiManager;
import com.zalvonia.amarrechargebd.api.ApiRequest;
import com.zalvonia.amarrechargebd.callback.VerificationCallback;
import com.zalvonia.amarrechargebd.helpers.SharedPrefManager;

import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = OtpVerificationTest.ShadowApiManager.class,
        instrumentedPackages = "com.zalvonia.amarrechargebd.api")
public class OtpVerificationTest {

    /** Holds the send request instead of posting it, so no network answer can finish the screen. */
    @Implements(ApiManager.class)
    public static class ShadowApiManager {
        static String type;
        static Map<String, String> body;
        static ApiRequest.ApiCallback callback;

        @Implementation
        protected void sendOtp(String type, Map<String, String> body, ApiRequest.ApiCallback callback) {
            ShadowApiManager.type = type;
            ShadowApiManager.body = body;
            ShadowApiManager.callback = callback;
        }
    }

    private OtpVerificationActivity screen;
    private String code;

    // Starts the screen with the intent PhoneVerificationManager.start launches.
    @Before
    public void startScreen() {
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        ActivityResultLauncher<Intent> launcher = host.getActivityResultRegistry()
                .register("otp", new ActivityResultContracts.StartActivityForResult(), r -> { });
        PhoneVerificationManager.start(host, launcher, "01700000000", "7", "42");
        Intent intent = shadowOf(host).getNextStartedActivity();

        screen = Robolectric.buildActivity(OtpVerificationActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        code = SharedPrefManager.getInstance(screen).getOtpToken();
    }

    @Test
    public void rightCodeFinishesOk() {
        assertEquals("send_phone_otp", ShadowApiManager.type);
        assertEquals(code, ShadowApiManager.body.get("otp"));
        assertEquals("42", ShadowApiManager.body.get("user_id"));

        type(code);
        screen.findViewById(R.id.btnVerify).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        assertTrue(screen.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
        assertEquals("verified", outcome(shadowOf(screen).getResultCode()));
    }

    @Test
    public void wrongCodeIsRefused() {
        String wrong = code.substring(0, 5) + (code.charAt(5) == '0' ? '1' : '0');
        type(wrong);
        screen.findViewById(R.id.btnVerify).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        assertFalse(screen.isFinishing());
        assertNotEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
        assertEquals("", ((EditText) screen.findViewById(R.id.otp1)).getText().toString());
    }

    @Test
    public void failedDeliveryReportsMessage() {
        ShadowApiManager.callback.onSuccess("{\"status\":0,\"message\":\"SMS balance low\"}");
        shadowOf(Looper.getMainLooper()).idle();

        assertTrue(screen.isFinishing());
        assertEquals("failed: SMS balance low", outcome(shadowOf(screen).getResultCode()));
    }

    private void type(String digits) {
        int[] ids = {R.id.otp1, R.id.otp2, R.id.otp3, R.id.otp4, R.id.otp5, R.id.otp6};
        for (int i = 0; i < ids.length; i++) {
            ((EditText) screen.findViewById(ids[i])).setText(String.valueOf(digits.charAt(i)));
        }
    }

    private static String outcome(int resultCode) {
        String[] seen = new String[1];
        PhoneVerificationManager.handleResult(resultCode, new VerificationCallback() {
            @Override public void onVerified() { seen[0] = "verified"; }
            @Override public void onCancelled() { seen[0] = "cancelled"; }
            @Override public void onFailed(String message) { seen[0] = "failed: " + message; }
        });
        return seen[0];
    }
}
