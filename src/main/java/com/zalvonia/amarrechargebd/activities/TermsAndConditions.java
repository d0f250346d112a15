/*
 * Shows the terms and conditions as a fixed HTML string in a WebView below a toolbar whose
 * navigation button goes back. Nothing is fetched from the network: the whole document is built in
 * code and loaded once in onCreate. Changing the wording means editing that string, since no
 * resource file or remote page is involved.
 */
package com.zalvonia.amarrechargebd.activities;

import android.os.Bundle;
import android.webkit.WebView;

import com.google.android.material.appbar.MaterialToolbar;
import com.zalvonia.amarrechargebd.BaseActivity;
import com.zalvonia.amarrechargebd.R;

public class TermsAndConditions extends BaseActivity {

    /**
     * Kept as a field, but it is only configured and loaded in onCreate.
     */
    private WebView webView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_terms_and_conditions);

        // Toolbar
        MaterialToolbar toolbar = findViewById(R.id.materialToolbarTerms);
        // The toolbar's navigation icon behaves like the system back action and closes this
        // screen.
        toolbar.setNavigationOnClickListener(v -> onBackPressed());

        // WebView
        webView = findViewById(R.id.webViewTerms);
        // The page contains no script, so JavaScript stays off. Pinch zoom is allowed through the
        // built-in zoom support, while the on-screen zoom buttons are hidden so they do not cover
        // the text.
        webView.getSettings().setJavaScriptEnabled(false);
        webView.getSettings().setBuiltInZoomControls(true);
        webView.getSettings().setDisplayZoomControls(false);

        // Terms and Conditions HTML
        String termsHtml = "<html><body style='font-family: sans-serif; line-height:1.6; padding:16px;'>"
                + "<p><strong>Last Updated:</strong> 09-Dec-2025</p>"

                + "<p>Welcome to Amar Recharge App (“App”), developed by ACME APPS CO (“we,” “our,” or “us”). "
                + "By using the App, you agree to these Terms and Conditions. If you do not agree, please do not use the App.</p>"

                + "<h3 style='color:#F2B30F;'>1. Eligibility</h3>"
                + "<p>You must be of legal age in Bangladesh to use the App. By using the App, you confirm your legal authority to enter these Terms.</p>"

                + "<h3 style='color:#F2B30F;'>2. User Accounts</h3>"
                + "<ul>"
                + "<li>Accounts can be created using phone, email, or Google Authentication.</li>"
                + "<li>Users must keep login credentials confidential.</li>"
                + "<li>Profile activation and reset are available in the Profile section.</li>"
                + "<li>Reseller accounts can be created and managed with specific privileges.</li>"
                + "<li>Account deletion requests can be submitted via Profile → Request for Account Deletion.</li>"
                + "</ul>"

                + "<h3 style='color:#F2B30F;'>3. App Usage</h3>"
                + "<ul>"
                + "<li>The App allows mobile recharge for all Bangladesh operators.</li>"
                + "<li>Point-based system is applied for transactions, offers, and R2R transfers.</li>"
                + "<li>Wallet balance and financial transactions are tracked securely.</li>"
                + "<li>Top-to-lowest account level system: HOUSE, DGM, Dealer, Seller, Retailer.</li>"
                + "<li>Users are solely responsible for their actions on the App; ACME APPS CO is not liable for any misuse.</li>"
                + "</ul>"

                + "<h3 style='color:#F2B30F;'>4. Mobile Money & Transactions</h3>"
                + "<ul>"
                + "<li>Users can receive/send money using Bkash, Nagad, Rocket, and Upay.</li>"
                + "<li>All transactions are recorded in the wallet system.</li>"
                + "<li>We do not store sensitive payment details; all payments are processed securely.</li>"
                + "<li>ACME APPS CO is not responsible for unauthorized, illegal, or fraudulent transactions by users or account owners.</li>"
                + "</ul>"

                + "<h3 style='color:#F2B30F;'>5. Notifications</h3>"
                + "<p>Push notifications are sent for transactions, offers, system updates, and account activities. "
                + "Users can manage notification preferences via device settings.</p>"

                + "<h3 style='color:#F2B30F;'>6. User Conduct</h3>"
                + "<ul>"
                + "<li>Use the App for lawful purposes only.</li>"
                + "<li>Do not attempt unauthorized access to other users’ accounts.</li>"
                + "<li>Do not manipulate transactions, points, or wallet systems.</li>"
                + "<li>Any illegal use, including money laundering, fraud, or other criminal activity, is the sole responsibility of the user. ACME APPS CO will not be held liable.</li>"
                + "</ul>"

                + "<h3 style='color:#F2B30F;'>7. Liability & Disclaimers</h3>"
                + "<p>The App is provided as-is. ACME APPS CO is the developer only and is not responsible for transaction failures, lost points, misuse, "
                + "or illegal activities by users or app operators. Any use of the App in violation of law is the responsibility of the user, not ACME APPS CO.</p>"

                + "<h3 style='color:#F2B30F;'>8. Termination</h3>"
                + "<p>We may suspend or terminate your account for violating these Terms. You can terminate your account by requesting account deletion.</p>"

                + "<h3 style='color:#F2B30F;'>9. Governing Law</h3>"
                + "<p>These Terms are governed by the laws of Bangladesh. Disputes will be resolved in Bangladeshi courts.</p>"

                + "<h3 style='color:#F2B30F;'>10. Changes to Terms</h3>"
                + "<p>We may update these Terms. Updates are effective immediately upon posting. Continued use constitutes acceptance.</p>"

                + "<h3 style='color:#F2B30F;'>11. Contact Information</h3>"
                + "<p>For questions, support, or account deletion requests, contact us at:<br>"
                + "Email: <a href='mailto:contact@support.example'>contact@support.example</a></p>"

                + "</body></html>";

        // A null base URL gives the page no real origin, so a relative link in the HTML would have
        // nothing to resolve against. The data is declared as text/html in UTF-8 so the non-ASCII
        // characters in the string render correctly. The null history URL leaves no meaningful
        // entry for back navigation inside the WebView.
        webView.loadDataWithBaseURL(null, termsHtml, "text/html", "utf-8", null);
    }
}
