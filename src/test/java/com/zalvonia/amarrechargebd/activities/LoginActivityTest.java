/*
 * Covers the login screen against the stub server. The cases are PIN login, a first login that
 * also sends the password and passes a phone code, fingerprint login, server refusals, and the
 * screen's own input checks. freshDevice resets both the server and the app's stored state before
 * every test, so each test starts as on a device never signed in on. Tests that need a returning
 * device set that state themselves. Session counts in the server's Store show whether a login
 * really went through.
 */
package com.zalvonia.amarrechargebd.activities;

import static com.zalvonia.amarrechargebd.TestSupport.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.provider.Settings;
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
import org.robolectric.shadows.ShadowDialog;

import stubserver.Store;
import stubserver.StubServer;

@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest {

    private Store store;
    /**
     * Used to set up returning-device and fingerprint state, and to read what a login saved.
     */
    private SharedPrefManager prefs;

    /** A device the app has never signed in on. */
    @Before
    public void freshDevice() {
        store = freshServer();
        prefs = SharedPrefManager.getInstance(RuntimeEnvironment.getApplication());
        prefs.clearAppState();
    }

    @Test
    public void phoneAndPinReachTheMainScreen() {
        MainActivity main = signIn();
        // The balance is filled in after the main screen opens, so its text is polled until it
        // shows 5,000.00.
        waitUntil("the balance", () -> ((TextView) main.findViewById(R.id.tvBalanceAmount))
                .getText().toString().contains("5,000.00"));
        // Exactly one session means the sign-in went through once.
        assertEquals(1, store.sessions.size());
    }

    @Test
    public void firstLoginSendsThePasswordAndPassesThePhoneCode() {
        LoginActivity login = openLogin();
        // On a new device, the phone, password and PIN are all typed, and a phone code must
        // follow.
        login(login, PHONE, PASSWORD, PIN);

        OtpVerificationTest.passWithCodeFromOutbox(login);
        // The code went out by SMS to the phone being signed in.
        assertEquals("sms", store.lastOutbox().channel);
        assertEquals(PHONE, store.lastOutbox().to);

        // Time is advanced 2500 ms before the main screen is looked for.
        advance(2500);
        next(login, MainActivity.class);
        assertEquals(1, store.sessions.size());
        // A successful first login marks the device as done and stores the phone.
        assertTrue(prefs.isFirstLoginDone());
        assertEquals(PHONE, prefs.getPhone_app());
    }

    @Test
    public void fingerprintLoginReachesTheMainScreen() {
        // An ordinary sign-in comes first; its token is kept to tell the fingerprint session
        // apart.
        signIn();
        String firstSession = prefs.getToken();
        Store.User user = store.user(PHONE);
        // fingerprint login turned on in Settings (SettingsActivityTest), as the server and device keep it
        synchronized (StubServer.LOCK) {
            user.biometricEnabled = 1;
            user.fingerPrintToken = "f1f1f1f1";
        }
        // The device-side switch, set to match the server record.
        prefs.setBiometricEnabled(true);
        // the device id the request carries: a phone has one, Robolectric's device none
        Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(),
                Settings.Secure.ANDROID_ID, "5f3a9c1d2e4b6a70");

        LoginActivity login = start(LoginActivity.class);
        // Touching the sensor stands in for typing phone and PIN.
        SettingsActivityTest.touchSensor();
        waitUntil("the login", () -> "Login Successful".equals(dialogText(R.id.txtTitle)));
        advance(2500);
        next(login, MainActivity.class);
        // A second session now exists and is the stored token, distinct from the first; the user's
        // biometricChallenge is left empty.
        assertEquals(2, store.sessions.size());
        assertTrue(store.sessions.containsKey(prefs.getToken()));
        assertNotEquals(firstSession, prefs.getToken());
        assertEquals("", user.biometricChallenge);
    }

    @Test
    public void theServersRefusalIsShown() {
        LoginActivity firstTime = openLogin();
        login(firstTime, PHONE, "wrong-password", PIN);
        // A new device sends the password, so the wrong one is refused by the server.
        assertEquals("Invalid password", failure());

        // With the first login marked done, the empty password no longer stops the form (compare
        // the password check below), so PIN 654321 reaches the server, which refuses it.
        prefs.setFirstLoginDone(true, PHONE, "", "", "");
        LoginActivity returning = openLogin();
        login(returning, PHONE, "", "654321");
        assertEquals("Invalid phone number or PIN", failure());

        // Neither refusal opened a session.
        assertTrue(store.sessions.isEmpty());
    }

    @Test
    public void screenRefusesBadInputBeforeAnyRequest() {
        LoginActivity login = openLogin();

        // Each call retypes all three fields so that exactly one is bad; here the phone has ten
        // digits instead of eleven.
        login(login, "0171111111", PASSWORD, PIN);
        assertEquals(login.getString(R.string.error_phone), error(login, R.id.layoutPhoneLogin));

        login(login, PHONE, "", PIN);
        assertEquals(login.getString(R.string.error_password), error(login, R.id.layPasswordLogin));

        login(login, PHONE, PASSWORD, "12345");
        assertEquals(login.getString(R.string.error_pin), error(login, R.id.layoutPinLogin));

        // No dialog appeared, which the test takes as no request having been sent.
        assertNull("a request was sent", ShadowDialog.getLatestDialog());
    }

    /** Opens the login screen and lets it load the global one-time-code switches (both on in the seed). */
    private static LoginActivity openLogin() {
        LoginActivity login = start(LoginActivity.class);
        settle(300);
        return login;
    }

    private static void login(LoginActivity login, String phone, String password, String pin) {
        type(login, R.id.etPhone, phone);
        type(login, R.id.etPassword, password);
        type(login, R.id.etPin, pin);
        click(login, R.id.btnLogin);
    }

    /** The message of the "Login Failed" dialog, once the server's answer has arrived. */
    private static String failure() {
        // Waiting for the title first means the message read is the server's answer, not an
        // earlier state.
        waitUntil("the failure dialog", () -> "Login Failed".equals(dialogText(R.id.tvTitle)));
        return dialogText(R.id.tvMessage);
    }
}
