/*
 * Shows a fixed privacy policy page, built from an inline HTML string, in a WebView under a
 * toolbar whose navigation icon leaves the screen. Everything happens in onCreate, and the page
 * content is never fetched or refreshed.
 */
package com.zalvonia.amarrechargebd.activities;

import android.os.Bundle;
import android.webkit.WebView;

import com.google.android.material.appbar.MaterialToolbar;
import com.zalvonia.amarrechargebd.BaseActivity;
import com.zalvonia.amarrechargebd.R;

public class PrivacyPolicy extends BaseActivity {
    /**
     * Holds the WebView from the layout; it is loaded once in onCreate.
     */
    private WebView webView;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_privacy_policy);
        webView = findViewById(R.id.webViewPrivacy);
        MaterialToolbar toolbar = findViewById(R.id.materialToolbarPrivacyPoilcy);
        // The navigation icon goes through onBackPressed, so it follows the same back handling as
        // the system back action instead of calling finish directly.
        toolbar.setNavigationOnClickListener(view -> {
            onBackPressed();
        });
        // The whole page is one concatenated string literal with inline styles, so the wording,
        // headings and colours change only by editing it here. The curly quotes in the text depend
        // on the utf-8 encoding passed when loading.
        String htmlContent = "<html><body style='font-family: sans-serif; line-height:1.6; padding:16px;'>"
                +"<p><strong>Last Updated:</strong> 09-Dec-2025</p>"
                +"<p>Amar Recharge App (“we,” “our,” or “us”) values your trust and is committed to protecting your privacy. By using the App, you agree to the practices described in this Privacy Policy.</p>"

                +"<h3 style='color:#F2B30F;'>1. Information We Collect</h3>"
                +"<ul>"
                +"<li><strong>Personal Information:</strong> Name, email, phone number, and account credentials for app usage, registration, and profile activation.</li>"
                +"<li><strong>Transaction & Wallet Data:</strong> Recharge transactions, point-based system transactions, R2R transfer records, wallet balances, and financial activity.</li>"
                +"<li><strong>Device & Log Data:</strong> Device ID, device type, operating system, app version, IP address, crash reports, and analytics to improve app performance and security.</li>"
                +"<li><strong>Payment Data:</strong> Mobile banking transfers (Bkash, Nagad, Rocket, Upay) and in-app recharge payments. Full payment details are never stored.</li>"
                +"<li><strong>Push Notifications:</strong> Device tokens for sending transaction alerts, offers, and notifications.</li>"
                +"</ul>"

                +"<h3 style='color:#F2B30F;'>2. How We Use Your Information</h3>"
                +"<ul>"
                +"<li>Provide and manage recharge, wallet, and financial services.</li>"
                +"<li>Authenticate accounts, prevent fraud, and maintain security.</li>"
                +"<li>Manage point-based offers, R2R transfers, and reseller accounts.</li>"
                +"<li>Send notifications for transactions, offers, and system updates.</li>"
                +"<li>Ensure compliance with legal obligations and improve the App.</li>"
                +"</ul>"

                +"<h3 style='color:#F2B30F;'>3. Account Management</h3>"
                +"<p>Users can create and manage reseller accounts, top-up wallets, and perform mobile money transfers. Account level system is implemented with levels: HOUSE, DGM, Dealer, Seller, Retailer. Profile activation and reset options are available in the Profile section.</p>"

                +"<h3 style='color:#F2B30F;'>4. Data Sharing & Third Parties</h3>"
                +"<p>We may share limited data with:</p>"
                +"<ul>"
                +"<li>Mobile operators in Bangladesh for recharge validation.</li>"
                +"<li>Payment processors (Bkash, Nagad, Rocket, Upay) for transaction completion.</li>"
                +"<li>Analytics and crash reporting services for app improvement.</li>"
                +"<li>Legal authorities when required by law.</li>"
                +"</ul>"

                +"<h3 style='color:#F2B30F;'>5. User Responsibilities & Legal Disclaimer</h3>"
                +"<p>Users are responsible for all activities conducted via their accounts. Acme Apps Co. is the developer only and is not liable for any illegal activity, money laundering, fraud, or misuse by app owners or users. Any violation of laws is solely the responsibility of the user.</p>"

                +"<h3 style='color:#F2B30F;'>6. User Rights</h3>"
                +"<ul>"
                +"<li>Access and update your account information.</li>"
                +"<li>Request account deletion.</li>"
                +"<li>Opt-out of push notifications via device settings.</li>"
                +"<li>Complain or raise concerns via email: <a href='mailto:support@app.example'>support@app.example</a></li>"
                +"</ul>"

                +"<h3 style='color:#F2B30F;'>7. Security</h3>"
                +"<p>We implement technical and organizational measures to protect your data, financial transactions, and wallet balances. However, no system is completely secure, and we cannot guarantee 100% protection.</p>"

                +"<h3 style='color:#F2B30F;'>8. Updates to Privacy Policy</h3>"
                +"<p>We may update this Privacy Policy from time to time. Changes will be posted in the App with the “Last Updated” date. Continued use of the App indicates acceptance of updates.</p>"

                +"<h3 style='color:#F2B30F;'>9. Contact Us</h3>"
                +"<p>For any privacy-related concerns, contact us at:<br>"
                +"Email: <a href='mailto:support@app.example'>support@app.example</a></p>"

                +"</body></html>";

        // JavaScript is turned off; the page is plain markup with inline styles and links, so
        // nothing on it needs scripts to show.
        webView.getSettings().setJavaScriptEnabled(false); // Optional safety
        // Pinch-to-zoom stays available while the next line hides the on-screen zoom buttons.
        webView.getSettings().setBuiltInZoomControls(true);
        webView.getSettings().setDisplayZoomControls(false);
        // With a null base URL the page loads as about:blank, so relative links would have nothing
        // to resolve against. The page's only links are email links, which need no base.
        webView.loadDataWithBaseURL(null, htmlContent, "text/html", "utf-8", null);
    }
}
