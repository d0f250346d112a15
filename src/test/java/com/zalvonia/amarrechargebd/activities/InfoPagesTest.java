/*
 * Opens the static info pages and the full-screen image viewer. The privacy and terms pages are
 * checked through the HTML each loads into its WebView, and the API settings page only for its
 * toolbar. The image viewer gets a URL whose file the stub server holds in its uploads. It must
 * show the picture and close on a tap.
 */
package com.zalvonia.amarrechargebd.activities;

import static com.zalvonia.amarrechargebd.TestSupport.*;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.webkit.WebView;
import android.widget.ImageView;

import com.zalvonia.amarrechargebd.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.ByteArrayOutputStream;

import stubserver.Store;

@RunWith(RobolectricTestRunner.class)
public class InfoPagesTest {

    private static String page(android.app.Activity activity, int webView) {
        // Robolectric's WebView shadow records the last loadDataWithBaseURL call; its data is the
        // HTML string the page loaded.
        return shadowOf((WebView) activity.findViewById(webView)).getLastLoadDataWithBaseURL().data;
    }

    @Test
    public void privacyTermsFullImageAndApiSettingsPagesOpen() {
        assertTrue(page(start(PrivacyPolicy.class), R.id.webViewPrivacy).contains("1. Information We Collect"));
        assertTrue(page(start(TermsAndConditions.class), R.id.webViewTerms).contains("1. Eligibility"));
        assertNotNull(start(ApiSettings.class).findViewById(R.id.materialToolbarApiSettings));

        // a chat photo as the server serves it
        Store store = freshServer();
        // An 8×8 all-red bitmap, encoded as JPEG at quality 90, gives the server real image bytes
        // to serve.
        Bitmap photo = Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888);
        photo.eraseColor(Color.RED);
        ByteArrayOutputStream jpeg = new ByteArrayOutputStream();
        photo.compress(Bitmap.CompressFormat.JPEG, 90, jpeg);
        // The key is the file name that ends image_url below.
        store.uploads.put("photo.jpg", jpeg.toByteArray());
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), FullImageActivity.class)
                .putExtra("image_url", "https://api-host.example/Amar_Recharge_API/uploads/photo.jpg");
        FullImageActivity full = start(FullImageActivity.class, intent);
        // The picture is taken as the first child of the content root.
        ImageView image = (ImageView) ((android.view.ViewGroup) full.findViewById(android.R.id.content)).getChildAt(0);
        // Loading is asynchronous, so the test polls until the image view has a drawable.
        waitUntil("the photo", () -> image.getDrawable() != null);
        image.performClick();
        assertTrue("a tap closes the picture", full.isFinishing());
    }
}
