package com.zalvonia.amarrechargebd.activities;

import android.app.DownloadManager;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.webkit.CookieManager;
import android.webkit.DownloadListener;
import android.webkit.URLUtil;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Toast;

import com.google.android.material.appbar.MaterialToolbar;
import com.zalvonia.amarrechargebd.BaseActivity;
import com.zalvonia.amarrechargebd.R;
import com.zalvonia.amarrechargebd.app.PremiumDialog;
import com.zalvonia.amarrechargebd.helpers.SharedPrefManager;

public class AmarKhata extends BaseActivity {
    private WebView webView;
    private SharedPrefManager sharedPrefManager;
    private PremiumDialog dialog;
    private MaterialToolbar materialToolbar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_amar_khata);

        sharedPrefManager = SharedPrefManager.getInstance(this);
        dialog = new PremiumDialog(this);

        initView();
        setupWebView();

        // Hidden by onPageFinished, or by onReceivedError when the main frame fails, or at once
        // when no domain is saved.
        dialog.showProgressDialog("Please wait", false);
        loadUrl();
    }

    private void initView() {
        materialToolbar = findViewById(R.id.materialToolbar);
        webView = findViewById(R.id.webView);
        materialToolbar = findViewById(R.id.materialToolbar);
        materialToolbar.setNavigationOnClickListener(v -> finish());
    }

    private void setupWebView() {
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setDatabaseEnabled(true);
        settings.setLoadWithOverviewMode(true);
        settings.setUseWideViewPort(true);
        settings.setCacheMode(WebSettings.LOAD_DEFAULT);
        // File and content URLs are blocked, and with MIXED_CONTENT_NEVER_ALLOW http resources on
        // an https page are not loaded.
        settings.setAllowFileAccess(false);
        settings.setAllowContentAccess(false);
        settings.setSupportZoom(false);
        settings.setBuiltInZoomControls(false);
        settings.setDisplayZoomControls(false);
        settings.setLoadsImagesAutomatically(true);
        settings.setMixedContentMode(WebSettings.MIXED_CONTENT_NEVER_ALLOW);

        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                dialog.hideProgressDialog();
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                String url = request.getUrl().toString();
                // The whole URL must end with ".apk": ".../app.apk" is handed off, but
                // ".../app.apk?v=2" loads inside the WebView. Returning true stops the WebView
                // from loading it.
                if (url.endsWith(".apk")) {
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                    startActivity(intent);
                    return true;
                }
                return false;
            }

            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                // Only main-frame failures replace the page, so a failed image or script does not
                // wipe out a loaded page.
                if (request.isForMainFrame()) {
                    dialog.hideProgressDialog();
                    // Replaces the content with an inline message. That load finishing calls
                    // onPageFinished again, which hides the already hidden dialog.
                    view.loadData("<h3 style='color:red;text-align:center;margin-top:50px;'>No Internet Connection</h3>", "text/html", "UTF-8");
                }
            }
        });

        webView.setWebChromeClient(new WebChromeClient());

        webView.setDownloadListener(new DownloadListener() {
            @Override
            public void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype, long contentLength) {
                try {
                    DownloadManager.Request request = new DownloadManager.Request(Uri.parse(url));
                    request.setMimeType(mimetype);
                    // DownloadManager makes its own HTTP request, so the WebView cookies and user
                    // agent are passed along to keep the same session.
                    String cookies = CookieManager.getInstance().getCookie(url);
                    request.addRequestHeader("cookie", cookies);
                    request.addRequestHeader("User-Agent", userAgent);
                    request.setDescription("Downloading file...");
                    // Builds the name from the Content-Disposition header, the URL and the MIME
                    // type; it is used both as the notification title and as the saved file name.
                    String fileName = URLUtil.guessFileName(url, contentDisposition, mimetype);
                    request.setTitle(fileName);
                    request.allowScanningByMediaScanner();
                    request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
                    // Saves into the public Downloads directory, and the notification stays after
                    // completion.
                    request.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, fileName);

                    DownloadManager dm = (DownloadManager) getSystemService(DOWNLOAD_SERVICE);
                    dm.enqueue(request);
                    Toast.makeText(AmarKhata.this, "Download Started", Toast.LENGTH_LONG).show();
                } catch (Exception e) {
                    // Any exception while building or queuing the request, such as a malformed
                    // URL, ends up here.
                    Toast.makeText(AmarKhata.this, "Download Failed", Toast.LENGTH_LONG).show();
                }
            }
        });
    }

    private void loadUrl() {
        String domain = sharedPrefManager.getDomain();
        // With no saved domain nothing loads; the dialog is hidden here since no page will finish.
        if (domain == null || domain.isEmpty()) {
            Toast.makeText(this, "Domain not found", Toast.LENGTH_LONG).show();
            dialog.hideProgressDialog();
            return;
        }
        String url = "https://" + domain + "/Amar_Recharge_Admin/app_store.php";
        webView.loadUrl(url);
    }

    @Override
    public void onBackPressed() {
        // Back goes to the previous page in the WebView first and closes the activity only when
        // there is no history.
        if (webView.canGoBack()) {
            webView.goBack();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onDestroy() {
        if (webView != null) {
            // Releases the WebView before the activity is torn down.
            webView.destroy();
        }
        super.onDestroy();
    }
}
