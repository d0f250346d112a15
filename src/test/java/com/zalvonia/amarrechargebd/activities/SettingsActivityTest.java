/*
 * Checks the settings screen's switches against the stub server and the platform. It covers
 * fingerprint enrolment and removal through the shadowed biometric prompt, a cancelled prompt, the
 * notification permission flow, and the language and night-mode switches that recreate the
 * screens. Each test signs in on a fresh server with cleared app state and opens the settings
 * screen. Rows are reached by adapter position through row and switchOf. Language and theme are
 * reset after every test because the preference manager and AppCompat's default night mode persist
 * between tests.
 */
package com.zalvonia.amarrechargebd.activities;

import static com.zalvonia.amarrechargebd.TestSupport.*;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.hardware.biometrics.BiometricPrompt;
import android.provider.Settings;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatDelegate;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.switchmaterial.SwitchMaterial;
import com.zalvonia.amarrechargebd.R;
import com.zalvonia.amarrechargebd.helpers.SharedPrefManager;

import java.lang.reflect.Field;
import java.util.Collection;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity.PermissionsRequest;
import org.robolectric.shadows.ShadowBiometricPrompt;

import stubserver.Store;

/**
 * The fingerprint prompt is the platform's BiometricPrompt that androidx.biometric shows; Robolectric's
 * ShadowBiometricPrompt stands in for the sensor and answers it as a finger on the sensor would.
 */
@RunWith(RobolectricTestRunner.class)
public class SettingsActivityTest {

    /**
     * Adapter positions of the settings rows; switchOf reads the toggle in the row at that
     * position.
     */
    private static final int FINGERPRINT = 0;
    private static final int NOTIFICATIONS = 1;
    private static final int LANGUAGE = 2;
    private static final int THEME = 3;

    private Store store;
    private SharedPrefManager prefs;
    private SettingsActivity settings;

    @Before
    public void openSettingsSignedIn() {
        store = freshServer();
        prefs = SharedPrefManager.getInstance(RuntimeEnvironment.getApplication());
        prefs.clearAppState();
        // Signing in before start means the settings screen opens with a signed-in user.
        signIn();
        settings = start(SettingsActivity.class);
    }

    @Test
    public void fingerprintSwitchEnrolsOnTheServerAndTurnsItOffAgain() {
        Store.User user = store.user(PHONE);

        // Each change of the fingerprint switch needs a finger: first one failed try, then a
        // recognised one.
        toggleFingerprint();
        rejectFinger();
        touchSensor();
        // The result dialog's title shows that the server has answered, so the user record is read
        // only after it.
        waitUntil("the enrolment", () -> "Biometric Auth Enabled".equals(dialogText(R.id.tvTitle)));
        // Enrolling sets the server flag to 1 and stores a non-empty token, and the device's
        // preference follows.
        assertEquals(1, user.biometricEnabled);
        assertFalse(user.fingerPrintToken.isEmpty());
        assertTrue(prefs.isBiometricEnabled());
        clickInDialog(R.id.btnActionPositive);

        // Pressing the same switch on an enrolled account turns fingerprint login off after
        // another finger.
        toggleFingerprint();
        rejectFinger();
        touchSensor();
        waitUntil("the disabling", () -> "Biometric Auth Disabled".equals(dialogText(R.id.tvTitle)));
        assertEquals(0, user.biometricEnabled);
        // Turning it off clears the token to an empty string.
        assertEquals("", user.fingerPrintToken);
        assertFalse(prefs.isBiometricEnabled());
    }

    @Test
    public void cancelledPromptEnrolsNothing() {
        toggleFingerprint();
        waitUntil("the fingerprint prompt", () -> ShadowBiometricPrompt.getCurrentPrompt() != null);
        // A user-cancel error ends the prompt without enrolling; the message passed here is the
        // one expected in the toast.
        ShadowBiometricPrompt.authenticateCurrentSessionWithError(BiometricPrompt.BIOMETRIC_ERROR_USER_CANCELED,
                "Cancelled by user");
        // settle lets the error callback post its toast before it is read.
        settle(100);

        assertEquals("Cancelled by user", latestToast());
        assertEquals(0, store.user(PHONE).biometricEnabled);
        assertFalse(prefs.isBiometricEnabled());
    }

    private void toggleFingerprint() {
        switchOf(settings, FINGERPRINT).performClick();
    }

    /** An unrecognised finger: the prompt stays open for another try and nothing is reported yet. */
    private static void rejectFinger() {
        waitUntil("the fingerprint prompt", () -> ShadowBiometricPrompt.getCurrentPrompt() != null);
        // Reports a single non-matching finger to the current session.
        ShadowBiometricPrompt.failCurrentSessionOnce();
        settle(100);
        assertNotEquals("Authentication failed", latestToast());
    }

    /** A recognised finger on the sensor, once the prompt shows. */
    static void touchSensor() {
        waitUntil("the fingerprint prompt", () -> ShadowBiometricPrompt.getCurrentPrompt() != null);
        // The success goes to the screen's callback, which leads to the server change the caller
        // waits for.
        ShadowBiometricPrompt.authenticateCurrentSessionSuccessfully();
    }

    /** The saved choices outlive the test (the preference manager is a singleton): back to English and light. */
    @After
    public void restoreLanguageAndTheme() {
        SharedPrefManager prefs = SharedPrefManager.getInstance(RuntimeEnvironment.getApplication());
        prefs.setLanguageBangla(false);
        prefs.setThemeDark(false);
        // AppCompat's default night mode is static, so it too is reset for the tests that follow.
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO);
    }

    private static View row(SettingsActivity settings, int position) {
        RecyclerView list = settings.findViewById(R.id.recyclerViewSettings);
        // Measuring with an unspecified height and laying out at the measured height makes the
        // list bind its rows, so a holder exists at the position even if the screen has not drawn
        // yet.
        list.measure(View.MeasureSpec.makeMeasureSpec(list.getWidth(), View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        list.layout(list.getLeft(), list.getTop(), list.getRight(), list.getTop() + list.getMeasuredHeight());
        // A position with no bound holder throws a NullPointerException here, which fails the
        // test.
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private static SwitchMaterial switchOf(SettingsActivity settings, int position) {
        return row(settings, position).findViewById(R.id.switchToggle);
    }

    @Test
    public void notificationSwitchAsksForThePermissionAndOffOpensTheSystemPage() {
        SwitchMaterial notifications = switchOf(settings, NOTIFICATIONS);
        // The switch starts off because the permission has not been granted in this run.
        assertFalse("not granted yet", notifications.isChecked());

        notifications.performClick();
        // Robolectric only records the permission request, so the test reads it back and answers
        // it itself.
        PermissionsRequest request = shadowOf(settings).getLastRequestedPermission();
        assertArrayEquals(new String[]{Manifest.permission.POST_NOTIFICATIONS}, request.requestedPermissions);
        // Granting in the shadow application makes later permission checks see it granted,
        // matching the result passed to the callback.
        shadowOf(settings.getApplication()).grantPermissions(Manifest.permission.POST_NOTIFICATIONS);
        settings.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
                new int[]{PackageManager.PERMISSION_GRANTED});
        assertEquals("Notifications Enabled", latestToast());
        assertTrue(SharedPrefManager.getInstance(settings).getNotificationState());

        // With notifications on, a second click opens the system's notification page for this app.
        notifications.performClick();
        Intent system = shadowOf(settings).getNextStartedActivity();
        // The intent must carry this app's package so the system page opens for it.
        assertEquals(Settings.ACTION_APP_NOTIFICATION_SETTINGS, system.getAction());
        assertEquals(settings.getPackageName(), system.getStringExtra(Settings.EXTRA_APP_PACKAGE));
    }

    @Test
    public void banglaAndDarkSwitchesRestartTheAppInBanglaAndDark() throws ReflectiveOperationException {
        // Robolectric never destroys earlier tests' activities, and a night-mode change would have
        // AppCompat recreate them all: forget them
        Field delegates = AppCompatDelegate.class.getDeclaredField("sActivityDelegates");
        delegates.setAccessible(true);
        ((Collection<?>) delegates.get(null)).clear();

        switchOf(settings, LANGUAGE).performClick();
        // Switching the language finishes this screen and starts a fresh settings screen, which
        // then shows the switch on.
        assertTrue(settings.isFinishing());
        SettingsActivity bangla = next(settings, SettingsActivity.class);
        assertTrue(switchOf(bangla, LANGUAGE).isChecked());

        switchOf(bangla, THEME).performClick();
        // The theme switch sets AppCompat's process-wide night mode, and this is checked before
        // the screens are recreated.
        assertEquals(AppCompatDelegate.MODE_NIGHT_YES, AppCompatDelegate.getDefaultNightMode());
        settle(0); // AppCompat recreates the open screens in the night mode
        // The recreated screen must carry both choices: a first locale of Bangla and the night bit
        // of uiMode, which the mask isolates from the mode's type bits.
        Configuration config = next(bangla, SettingsActivity.class).getResources().getConfiguration();
        assertEquals("bn", config.getLocales().get(0).getLanguage());
        assertEquals(Configuration.UI_MODE_NIGHT_YES, config.uiMode & Configuration.UI_MODE_NIGHT_MASK);

        // the other screens follow: the main screen's tiles are labelled in Bangla
        MainActivity main = start(MainActivity.class);
        assertEquals("রিচার্জ", ((TextView) main.findViewById(R.id.action_recharge)
                .findViewById(R.id.action_text)).getText().toString());
    }
}
