/*
 * Shows the splash screen: fills in the version label, animates the logo and app name, and opens
 * LoginActivity once the logo's fade-in has ended and two more seconds have passed.
 * startMainActivityOnce guards that hand-off with a flag so it runs at most once, then finishes
 * this activity. The status bar is made white with dark icons, and a stored business name, when
 * present, replaces the app name text.
 */
package com.zalvonia.amarrechargebd.activities;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowInsetsController;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.TextView;

import com.zalvonia.amarrechargebd.BaseActivity;
import com.zalvonia.amarrechargebd.R;
import com.zalvonia.amarrechargebd.helpers.SharedPrefManager;

public class SplashActivity extends BaseActivity {
    private TextView appVersion_text, tvAppName;
    /**
     * Set on the first hand-off to LoginActivity; any later call to startMainActivityOnce sees it
     * and does nothing.
     */
    private boolean hasStartedMain = false;
    private SharedPrefManager sharedPrefManager;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        appVersion_text = findViewById(R.id.tvVersion);
        tvAppName = findViewById(R.id.tvAppName);
        sharedPrefManager = SharedPrefManager.getInstance(this);

        // Builds the label from versionName and the version code, for example name 1.4 and code 12
        // give "Version 1.4 (12)". Any exception here, such as the package lookup failing, falls
        // back to "Version N/A".
        try {
            PackageInfo pInfo = getPackageManager().getPackageInfo(getPackageName(), 0);
            String versionName = pInfo.versionName;
            int versionCode;

            // getLongVersionCode exists from Android 9 and is cast to int, which keeps only its
            // low 32 bits; older versions read the int field versionCode.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                versionCode = (int) pInfo.getLongVersionCode();
            } else {
                versionCode = pInfo.versionCode;
            }

            appVersion_text.setText("Version " + versionName + " (" + versionCode + ")");

        } catch (Exception e) {
            appVersion_text.setText("Version N/A");
        }


        // Animate Splash Screen Views
        ImageView logo = findViewById(R.id.splash_logo);
        TextView appName = findViewById(R.id.tvAppName);

        // Logo Fade In
        Animation fadeIn = AnimationUtils.loadAnimation(this, R.anim.fade_in);
        // App Name Slide + Fade In
        Animation slideUp = AnimationUtils.loadAnimation(this, R.anim.slide_up_fade_in);

        logo.startAnimation(fadeIn);
        appName.startAnimation(slideUp);

        // Delay: Start Login Activity after animation
        fadeIn.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
                // The total wait is the fade-in's duration plus 2000 ms, and the delayed runnable
                // is posted on the logo view.
                logo.postDelayed(() -> startMainActivityOnce(), 2000); // 2s delay
            }
        });
        makeStatusBarIconsVisible();

        // Only a non-null, non-empty stored business name replaces the text; otherwise the
        // layout's own app name stays.
        if (sharedPrefManager.getBusinessName() != null && !sharedPrefManager.getBusinessName().isEmpty()) {
            appName.setText(sharedPrefManager.getBusinessName());
        }
    }


    private void startMainActivityOnce() {
        if (!hasStartedMain) {
            hasStartedMain = true;
            startActivity(new Intent(SplashActivity.this, LoginActivity.class));
            finish();
        }
    }

    /**
     * From Android 11 the insets controller is given the light-status-bar flag as both value and
     * mask, so only that bit changes. Older versions OR the legacy flag into the existing
     * visibility bits, which keeps any other flags already set.
     */
    private void makeStatusBarIconsVisible() {
        Window window = getWindow();

        // Background White
        window.setStatusBarColor(getColor(android.R.color.white));

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            window.getInsetsController().setSystemBarsAppearance(
                    WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS,
                    WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS
            );
        } else {
            int flags = window.getDecorView().getSystemUiVisibility();
            flags = flags | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
            window.getDecorView().setSystemUiVisibility(flags);
        }
    }
}
