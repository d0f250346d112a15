/*
 * Robolectric tests for the code entry screen started by the phone and email verification
 * managers. A plain AppCompatActivity hosts a result launcher whose callback records the manager's
 * verdict in `outcome`. Each test starts the manager, reads the code the app asked the stub server
 * to deliver from the Store's outbox, and types it into the six fields. It then hands the screen's
 * result back to the host by hand, because the shadowed activities do not do it themselves.
 */
package com.zalvonia.amarrechargebd.otp_manager;

import static com.zalvonia.amarrechargebd.TestSupport.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.AppCompatActivity;

import com.zalvonia.amarrechargebd.R;
import com.zalvonia.amarrechargebd.callback.VerificationCallback;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import stubserver.Store;
import stubserver.StubServer;

@RunWith(RobolectricTestRunner.class)
public class OtpVerificationTest {

    private Store store;
    private AppCompatActivity host;
    /**
     * Set by the callback in `launcher()`: "verified", "cancelled" or "failed: " plus the
     * manager's message. It stays null until a result reaches the host.
     */
    private String outcome;

    @Before
    public void startHost() {
        store = freshServer();
        host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
    }

    /** Registers a launcher on the host that hands the screen's result to a manager, as Login does. */
    private ActivityResultLauncher<Intent> launcher(boolean email) {
        VerificationCallback callback = new VerificationCallback() {
            @Override public void onVerified() { outcome = "verified"; }
            @Override public void onCancelled() { outcome = "cancelled"; }
            @Override public void onFailed(String message) { outcome = "failed: " + message; }
        };
        // Every call registers under the same key "otp"; each test calls `launcher()` once on its
        // own fresh host.
        return host.getActivityResultRegistry().register("otp", new ActivityResultContracts.StartActivityForResult(),
                r -> {
                    if (email) EmailVerificationManager.handleResult(r.getResultCode(), callback);
                    else PhoneVerificationManager.handleResult(r.getResultCode(), callback);
                });
    }

    @Test
    public void phoneCodeFromTheServerVerifiesAndAWrongOneIsRefused() {
        PhoneVerificationManager.start(host, launcher(false), PHONE, "1", "5000000000000002");
        OtpVerificationActivity screen = next(host, OtpVerificationActivity.class);
        // The server's OTP handler stores the code the app sent, so the outbox entry holds the
        // code the screen expects.
        Store.OutboxEntry sms = waitForCode();
        assertEquals("sms", sms.channel);
        assertEquals(PHONE, sms.to);

        // Keeps the first five digits and changes the sixth so the code is surely wrong. For
        // example, "123456" becomes "123450" and "123450" becomes "123451".
        typeCode(screen, sms.code.substring(0, 5) + (sms.code.charAt(5) == '0' ? '1' : '0'));
        click(screen, R.id.btnVerify);
        assertEquals("Incorrect OTP", latestToast());
        assertFalse(screen.isFinishing());
        // After a wrong code the screen stays open and clears the fields for a new try.
        assertEquals("", ((EditText) screen.findViewById(R.id.otp1)).getText().toString());

        typeCode(screen, sms.code);
        click(screen, R.id.btnVerify);
        assertTrue(screen.isFinishing());
        assertEquals("verified", returnResult(screen));
    }

    @Test
    public void emailCodeFromTheServerVerifies() {
        EmailVerificationManager.start(host, launcher(true), "rahim@example.com", PHONE);
        OtpVerificationActivity screen = next(host, OtpVerificationActivity.class);
        Store.OutboxEntry mail = waitForCode();
        assertEquals("email", mail.channel);
        assertEquals("rahim@example.com", mail.to);

        typeCode(screen, mail.code);
        click(screen, R.id.btnVerify);
        assertEquals("verified", returnResult(screen));
    }

    @Test
    public void deliveryTheServerRefusesReportsItsMessage() {
        // "0171111" has only 7 digits. The server refuses it before adding anything to the outbox,
        // and its message reaches the callback.
        PhoneVerificationManager.start(host, launcher(false), "0171111", "1", "5000000000000002");
        OtpVerificationActivity screen = next(host, OtpVerificationActivity.class);
        waitUntil("the screen to close", screen::isFinishing);

        assertNull(store.lastOutbox());
        assertEquals("failed: Phone number must be 11 digits", returnResult(screen));
    }

    /**
     * Runs the code screen that from has just launched as a person would: takes the code the server
     * delivered from its outbox, types it and verifies; the result goes back to from.
     */
    public static void passWithCodeFromOutbox(Activity from) {
        // Counting the outbox before the screen starts makes `outbox.get(sent)` the entry this
        // screen caused, even when earlier entries exist.
        List<Store.OutboxEntry> outbox = StubServer.store().outbox;
        int sent = outbox.size();
        OtpVerificationActivity screen = next(from, OtpVerificationActivity.class);
        waitUntil("the code to be delivered", () -> outbox.size() > sent);
        typeCode(screen, outbox.get(sent).code);
        click(screen, R.id.btnVerify);
        assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
        // Robolectric does not deliver results on its own. Replaying the screen's intent with
        // RESULT_OK sends the result to the caller's registered launcher.
        shadowOf(from).receiveResult(screen.getIntent(), Activity.RESULT_OK, null);
    }

    private Store.OutboxEntry waitForCode() {
        waitUntil("the code to be delivered", () -> store.lastOutbox() != null);
        return store.lastOutbox();
    }

    /** Hands the finished screen's result to the host's launcher and returns what the manager made of it. */
    private String returnResult(OtpVerificationActivity screen) {
        // Passes the result code the screen actually set, so a cancel or failure reaches the
        // manager as well as a success.
        shadowOf(host).receiveResult(screen.getIntent(), shadowOf(screen).getResultCode(), null);
        assertNotNull("no result reached the host", outcome);
        return outcome;
    }

    /**
     * Puts one digit in each of the six fields in order. `digits` needs at least six characters,
     * or `charAt` throws.
     */
    private static void typeCode(Activity screen, String digits) {
        int[] ids = {R.id.otp1, R.id.otp2, R.id.otp3, R.id.otp4, R.id.otp5, R.id.otp6};
        for (int i = 0; i < ids.length; i++) {
            type(screen, ids[i], String.valueOf(digits.charAt(i)));
        }
    }
}
