/*
 * Runs the registration screen end to end against the stub server. A valid form creates the
 * account, and that account then signs in through two one-time-code checks. Each invalid field is
 * refused with its own error and no account is created. Every test starts from a fresh server
 * store and cleared app state, so no earlier test's account or session carries over.
 */
package com.zalvonia.amarrechargebd.activities;

import static com.zalvonia.amarrechargebd.TestSupport.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.widget.EditText;

import com.zalvonia.amarrechargebd.R;
import com.zalvonia.amarrechargebd.helpers.SharedPrefManager;
import com.zalvonia.amarrechargebd.otp_manager.OtpVerificationTest;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import stubserver.Store;

@RunWith(RobolectricTestRunner.class)
public class RegisterActivityTest {

    /**
     * Registered by the first test and typed into the form of the second; the refused phone below
     * is this number less its last digit.
     */
    private static final String NEW_PHONE = "01799999999";

    private Store store;

    /** A device the app has never signed in on. */
    @Before
    public void freshDevice() {
        store = freshServer();
        // The preference manager comes from getInstance and outlives each test, so saved sign-in
        // state is wiped here.
        SharedPrefManager.getInstance(RuntimeEnvironment.getApplication()).clearAppState();
    }

    @Test
    public void newAccountIsCreatedAndCanLogIn() {
        LoginActivity login = start(LoginActivity.class);
        click(login, R.id.tvRegisterLink);
        RegisterActivity register = next(login, RegisterActivity.class);

        fill(register, "Selim Reza", "selim@example.com", NEW_PHONE, "newpass1", "newpass1", "654321", "Retailer");
        click(register, R.id.btnRegister);
        // The success dialog's title shows that the server has answered, so the store is read only
        // after it appears.
        waitUntil("the answer", () -> "Reseller Account Opened".equals(dialogText(R.id.tvTitle)));

        // The store looks the user up by phone; null would mean the request never created the
        // account.
        Store.User user = store.user(NEW_PHONE);
        assertNotNull("no account on the server", user);
        assertEquals("Selim Reza", user.name);
        assertEquals("selim@example.com", user.email);
        assertEquals("Retailer", user.type);
        assertEquals("newpass1", user.password);

        // Back on the login screen, the new (unverified) account passes both one-time codes.
        clickInDialog(R.id.btnActionPositive);
        // Confirming the dialog leads from the register screen back to the login screen.
        LoginActivity back = next(register, LoginActivity.class);
        settle(300);
        type(back, R.id.etPhone, NEW_PHONE);
        type(back, R.id.etPassword, "newpass1");
        type(back, R.id.etPin, "654321");
        click(back, R.id.btnLogin);
        OtpVerificationTest.passWithCodeFromOutbox(back);
        OtpVerificationTest.passWithCodeFromOutbox(back);
        // The latest outgoing message went to the address given at registration.
        assertEquals("selim@example.com", store.lastOutbox().to);
        // The main screen is only expected once the clock has moved 2.5 seconds past the second
        // code.
        advance(2500);
        next(back, MainActivity.class);
        // A server session whose value is the new user's id shows that the login went through
        // under this account.
        assertTrue(store.sessions.containsValue(user.id));
    }

    @Test
    public void fieldChecksRefuseBadInput() {
        // Counted first, so the end can show that no refused attempt added an account.
        int users = store.users.size();
        RegisterActivity register = start(RegisterActivity.class);
        // A fully valid form, so each check below fails only on its one changed field.
        fill(register, "Selim Reza", "selim@example.com", NEW_PHONE, "newpass1", "newpass1", "654321", "Retailer");

        // Each wrong value breaks one rule: a blank name, an address with no dot after the at
        // sign, ten phone digits instead of eleven, a five-letter password, a different
        // confirmation, a five-digit PIN and an empty account level.
        assertRefused(register, R.id.etName, "", R.string.error_full_name);
        assertRefused(register, R.id.etEmail, "selim@example", R.string.error_email);
        assertRefused(register, R.id.etPhone, "0179999999", R.string.error_phone);
        assertRefused(register, R.id.etPassword, "short", R.string.error_password);
        assertRefused(register, R.id.etConPassword, "newpass2", R.string.error_password_mismatch);
        assertRefused(register, R.id.etPin, "65432", R.string.error_pin);
        assertRefused(register, R.id.dropBusinessType, "", R.string.error_account_level);

        // No dialog appeared, as the answer to a sent request would show one.
        assertNull("a request was sent", ShadowDialog.getLatestDialog());
        assertEquals(users, store.users.size());
    }

    private static void fill(RegisterActivity screen, String name, String email, String phone, String password,
                             String confirm, String pin, String level) {
        type(screen, R.id.etName, name);
        type(screen, R.id.etEmail, email);
        type(screen, R.id.etPhone, phone);
        type(screen, R.id.etPassword, password);
        type(screen, R.id.etConPassword, confirm);
        type(screen, R.id.etPin, pin);
        // The business-type drop-down is read as an EditText too, so the level is typed in like
        // the other fields.
        type(screen, R.id.dropBusinessType, level);
    }

    /** With one field wrong, Register marks that field with its error and sends nothing. */
    private static void assertRefused(RegisterActivity screen, int field, String wrong, int error) {
        EditText view = screen.findViewById(field);
        // The valid text is kept so it can be put back after the check.
        String right = view.getText().toString();
        view.setText(wrong);
        click(screen, R.id.btnRegister);
        // String.valueOf turns a missing error into "null", so the comparison fails with a message
        // instead of a NullPointerException.
        assertEquals(screen.getString(error), String.valueOf(view.getError()));
        view.setText(right);
        // Clearing the error as well leaves the form as fill left it, so the next check sees only
        // its own field's error.
        view.setError(null);
    }
}
