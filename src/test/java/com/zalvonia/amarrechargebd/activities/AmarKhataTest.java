/*
 * Checks that Amar Khata points its WebView at the app store page on the domain the stub server
 * hands out at login. It then fetches that URL over HTTPS and expects a 200 response whose body
 * carries the page's title.
 */
package com.zalvonia.amarrechargebd.activities;

import static com.zalvonia.amarrechargebd.TestSupport.*;
import static com.zalvonia.amarrechargebd.activities.ScreenSupport.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.webkit.WebView;

import com.zalvonia.amarrechargebd.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.IOException;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import javax.net.ssl.HttpsURLConnection;

@RunWith(RobolectricTestRunner.class)
public class AmarKhataTest {

    @Test
    public void loadsTheAppStorePageOfTheLoginDomain() throws IOException {
        freshServer();
        // the server hands this domain out at login; the port makes it differ from the fixed admin host
        System.setProperty("stub.domain", "api-host.example:443");
        MainActivity main;
        try {
            main = signIn();
        } finally {
            // Cleared in finally so that a failed sign-in doesn't leave the domain set for later
            // tests in the same JVM.
            System.clearProperty("stub.domain");
        }
        click(main, R.id.action_khata);
        AmarKhata screen = next(main, AmarKhata.class);

        String url = shadowOf((WebView) screen.findViewById(R.id.webView)).getLastLoadedUrl();
        // The URL is the login domain, port included, followed by the fixed page path.
        assertEquals("https://api-host.example:443/Amar_Recharge_Admin/app_store.php", url);
        // Fetching the URL directly shows that the page behind it answers, not only that the
        // WebView was pointed at it.
        HttpsURLConnection page = (HttpsURLConnection) new URL(url).openConnection();
        assertEquals(200, page.getResponseCode());
        String body = new String(page.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
        assertTrue(body.contains("<title>App store</title>"));
    }
}
