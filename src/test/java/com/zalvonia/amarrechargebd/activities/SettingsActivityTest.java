package com.zalvonia.amarrechargebd.activities;

import static com.zalvonia.amarrechargebd.TestSupport.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.hardware.biometrics.BiometricPrompt;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.zalvonia.amarrechargebd.R;
import com.zalvonia.amarrechargebd.helpers.SharedPrefManager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowBiometricPrompt;

import stubserver.Store;

/**
 * The fingerprint prompt is the platform's BiometricPrompt that androidx.biometric shows; Robolectric's
 * ShadowBiometricPrompt stands in for the sensor and answers it as a finger on the sensor would.
 */
@RunWith(RobolectricTestRunner.class)
public class SettingsActivityTest {

    private Store store;
    private SharedPrefManager prefs;
    private SettingsActivity settings;

    @Before
    public void openSettingsSignedIn() {
        store = freshServer();
        prefs = SharedPrefManager.getInstance(RuntimeEnvironment.getApplication());
        prefs.clearAppState();
        signIn();
        settings = start(SettingsActivity.class);
    }

    @Test
    public void fingerprintSwitchEnrolsOnTheServerAndTurnsItOffAgain() {
        Store.User user = store.user(PHONE);

        toggleFingerprint();
        touchSensor();
        waitUntil("the enrolment", () -> "Biometric Auth Enabled".equals(dialogText(R.id.tvTitle)));
        assertEquals(1, user.biometricEnabled);
        assertFalse(user.fingerPrintToken.isEmpty());
        assertTrue(prefs.isBiometricEnabled());
        clickInDialog(R.id.btnActionPositive);

        toggleFingerprint();
        touchSensor();
        waitUntil("the disabling", () -> "Biometric Auth Disabled".equals(dialogText(R.id.tvTitle)));
        assertEquals(0, user.biometricEnabled);
        assertEquals("", user.fingerPrintToken);
        assertFalse(prefs.isBiometricEnabled());
    }

    @Test
    public void cancelledPromptEnrolsNothing() {
        toggleFingerprint();
        waitUntil("the fingerprint prompt", () -> ShadowBiometricPrompt.getCurrentPrompt() != null);
        ShadowBiometricPrompt.authenticateCurrentSessionWithError(BiometricPrompt.BIOMETRIC_ERROR_USER_CANCELED,
                "Cancelled by user");
        settle(100);

        assertEquals("Cancelled by user", latestToast());
        assertEquals(0, store.user(PHONE).biometricEnabled);
        assertFalse(prefs.isBiometricEnabled());
    }

    /** Taps the switch of the first row, "Biometric Login". */
    private void toggleFingerprint() {
        RecyclerView rows = settings.findViewById(R.id.recyclerViewSettings);
        View row = rows.findViewHolderForAdapterPosition(0).itemView;
        row.findViewById(R.id.switchToggle).performClick();
    }

    /** A recognised finger on the sensor, once the prompt shows. */
    static void touchSensor() {
        waitUntil("the fingerprint prompt", () -> ShadowBiometricPrompt.getCurrentPrompt() != null);
        ShadowBiometricPrompt.authenticateCurrentSessionSuccessfully();
    }
}
