/*
 * Tests the PIN-reset screen reached from the login screen's "Forgot password" link. Before each
 * test, signedOut starts a fresh stub server and clears the app's stored state. The reset path
 * passes two one-time codes, the first sent to the phone and the second to the email. It then sets
 * and confirms a new PIN and signs in with it. The other test checks that the screen's own field
 * checks stop the flow before any code is sent.
 */
package com.zalvonia.amarrechargebd.activities;

import static com.zalvonia.amarrechargebd.TestSupport.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.widget.EditText;
import android.widget.TextView;

import com.google.android.material.textfield.TextInputLayout;
import com.zalvonia.amarrechargebd.R;
import com.zalvonia.amarrechargebd.helpers.SharedPrefManager;
import com.zalvonia.amarrechargebd.otp_manager.OtpVerificationTest;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import stubserver.Store;

@RunWith(RobolectricTestRunner.class)
public class ChangePassPinTest {

    private static final String EMAIL = "rahim@example.com";

    /**
     * Replaced before each test, so the outbox and session assertions see only this test's
     * traffic.
     */
    private Store store;

    /** Signed out on a device the app has never signed in on. */
    @Before
    public void signedOut() {
        store = freshServer();
        SharedPrefManager.getInstance(RuntimeEnvironment.getApplication()).clearAppState();
    }

    @Test
    public void forgottenPinIsResetAfterBothCodesAndTheNewPinLogsIn() {
        ChangePassPin screen = openFromLogin();
        type(screen, R.id.etPhone, PHONE);
        type(screen, R.id.etEmail, EMAIL);
        type(screen, R.id.dropChangeType, "Reset PIN");
        click(screen, R.id.btnOperationCard);

        // Each call passes one code step using a code from the server's outbox; two calls are
        // needed, and the outbox checks below show one code went to the phone and one to the
        // email.
        OtpVerificationTest.passWithCodeFromOutbox(screen);
        OtpVerificationTest.passWithCodeFromOutbox(screen);
        assertEquals(PHONE, store.outbox.get(0).to);
        assertEquals(EMAIL, store.outbox.get(1).to);
        // After both codes, the same card button switches to submitting the new PIN.
        assertEquals("Submit New PIN", ((TextView) screen.findViewById(R.id.btnCardText)).getText().toString());

        type(screen, R.id.etPin, "654321");
        // The confirmation differs in its last digit, so the confirmation field shows a mismatch
        // error.
        type(screen, R.id.etConfrimPin, "654320");
        click(screen, R.id.btnOperationCard);
        assertEquals("PIN not match", String.valueOf(((EditText) screen.findViewById(R.id.etConfrimPin)).getError()));

        type(screen, R.id.etConfrimPin, "654321");
        click(screen, R.id.btnOperationCard);
        waitUntil("the reset answer", () -> "Reset Successful".equals(dialogText(R.id.tvTitle)));
        // The server now holds the new PIN.
        assertEquals("654321", store.user(PHONE).pin);

        signIn(PHONE, "654321");
        // Only the final sign-in created a session; the reset flow itself opened none.
        assertEquals(1, store.sessions.size());
    }

    @Test
    public void screenChecksRefuseBeforeAnyCodeIsSent() {
        ChangePassPin screen = openFromLogin();
        shadowOf(screen).clearNextStartedActivities(); // the login screen's location permission request
        type(screen, R.id.etPhone, PHONE);
        type(screen, R.id.etEmail, EMAIL);

        // No reset type is chosen yet, so that error comes first even though phone and email are
        // valid.
        click(screen, R.id.btnOperationCard);
        assertEquals("Select Reset Type", error(screen, R.id.layDropDownResetType));

        type(screen, R.id.dropChangeType, "Reset PIN");
        // Ten digits, one short of the eleven the error asks for.
        type(screen, R.id.etPhone, "0171111111");
        click(screen, R.id.btnOperationCard);
        assertEquals("Enter valid 11 digit phone", error(screen, R.id.layoutPhone));

        type(screen, R.id.etPhone, PHONE);
        type(screen, R.id.etEmail, "");
        click(screen, R.id.btnOperationCard);
        assertEquals("Enter email", error(screen, R.id.layetEmailInput));

        // After the three refusals, no code screen was started and the server's outbox stayed
        // empty.
        assertNull("a code screen opened", shadowOf(screen).peekNextStartedActivity());
        assertTrue(store.outbox.isEmpty());
    }

    /** "Forgot password" on the login screen; the new screen loads the global code switches (both on). */
    private static ChangePassPin openFromLogin() {
        LoginActivity login = start(LoginActivity.class);
        click(login, R.id.tvForgotPassword);
        ChangePassPin screen = next(login, ChangePassPin.class);
        settle(300);
        return screen;
    }
}
