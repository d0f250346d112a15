/*
 * Starts the stub server and launches SplashActivity under Robolectric. It advances the main
 * looper half a second for a splash picture, then three more seconds until the splash starts
 * another screen. That screen is built from the captured intent, its work is drained for about a
 * second, and it is pictured too. screenshot draws the decor view into a bitmap and saves it as a
 * PNG.
 */
package com.zalvonia.amarrechargebd;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import com.zalvonia.amarrechargebd.activities.SplashActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

import stubserver.StubServer;

/**
 * The README's start: runs the launcher under Robolectric against the replacement server, follows
 * it to the screen it opens and writes a PNG of each screen to target/screens/. Not part of the
 * test run (its name is not a test name); native graphics needs an x86 machine.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class StartApp {

    @Test
    public void start() throws Exception {
        StubServer.start();
        Activity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // idleFor moves Robolectric's clock forward, so posted work due within 0.5 s runs before
        // the first picture.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        screenshot(splash, "1-splash");
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(3000));

        // If the splash started nothing during those 3.5 simulated seconds, the assertion stops
        // the run here.
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertNotNull("the splash screen opened nothing", next);
        // The intent's component names the class, so whichever screen the splash chose is built
        // with that same intent.
        Activity login = Robolectric.buildActivity(Class.forName(next.getComponent().getClassName())
                .asSubclass(Activity.class), next).setup().get();
        // Fifty rounds of idling plus 20 ms of real sleep, about a second, give work on other
        // threads time to post results back to the main looper.
        for (int i = 0; i < 50; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        screenshot(login, "2-" + login.getClass().getSimpleName());
    }

    private static void screenshot(Activity activity, String name) throws Exception {
        View root = activity.getWindow().getDecorView();
        // The decor view's laid-out size is used; at the configured w360dp-h640dp-xhdpi that is
        // about 720 by 1280 pixels.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File dir = new File("target/screens");
        // mkdirs does nothing when the folder already exists, and a rerun overwrites files with
        // the same name.
        dir.mkdirs();
        File file = new File(dir, name + ".png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("screen: " + file.getAbsolutePath());
    }
}
