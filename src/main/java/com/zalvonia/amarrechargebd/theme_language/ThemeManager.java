/*
 * Saves the dark or light choice in SharedPrefManager and applies it app-wide through
 * AppCompatDelegate's default night mode. setTheme saves before it applies, so applyTheme reads
 * the new value.
 */
package com.zalvonia.amarrechargebd.theme_language;

import android.content.Context;

import androidx.appcompat.app.AppCompatDelegate;

import com.zalvonia.amarrechargebd.helpers.SharedPrefManager;

public class ThemeManager {

    /**
     * Only YES or NO is ever set here, so following the system setting is never chosen.
     */
    public static void applyTheme(Context context) {
        boolean isDark = SharedPrefManager.getInstance(context).isThemeDark();
        if (isDark) {
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES);
        } else {
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO);
        }
    }

    public static void setTheme(Context context, boolean isDark) {
        SharedPrefManager.getInstance(context).setThemeDark(isDark);
        applyTheme(context);
    }

    public static boolean isDark(Context context) {
        return SharedPrefManager.getInstance(context).isThemeDark();
    }
}
