/*
 * Starts the splash screen and runs the main looper 3.5 seconds forward so its delayed work is
 * done. It then checks that the screen has started the login screen and is finishing itself.
 */
package com.zalvonia.amarrechargebd.activities;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {

    @Test
    public void opensLoginAfterTheAnimation() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();

        // idleFor runs each main-thread task due within the next 3500 ms of simulated time.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(3500));

        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(true, splash.isFinishing());
    }
}
