/*
 * Stores the Bangla or English choice through SharedPrefManager and builds a Context whose
 * configuration carries the matching locale. Applying fonts is handed on to FontManager.
 */
package com.zalvonia.amarrechargebd.theme_language;

import android.content.Context;
import android.content.res.Configuration;
import android.view.View;

import com.zalvonia.amarrechargebd.helpers.SharedPrefManager;

import java.util.Locale;

public class LanguageManager {

    /**
     * Only the returned context carries the new locale, so callers must use it, for example in
     * attachBaseContext. The JVM default locale is also changed as a side effect. Any stored value
     * other than Bangla falls back to "en".
     */
    public static Context setLocale(Context context) {
        SharedPrefManager pref = SharedPrefManager.getInstance(context);

        String languageCode;
        if (pref.isLanguageBangla()) {
            languageCode = "bn"; // Bangla
        } else {
            languageCode = "en";
        }

            Locale locale = new Locale(languageCode);
            Locale.setDefault(locale);
            Configuration config = new Configuration();
            config.setLocale(locale);

        return context.createConfigurationContext(config);
    }

    // সেভ করার জন্য হেল্পার ফাংশন (SharedPrefManager ব্যবহার করে)
    public static void setLanguage(Context context, boolean isBangla) {
        SharedPrefManager.getInstance(context).setLanguageBangla(isBangla);
    }

    // চেক করার জন্য হেল্পার ফাংশন
    public static boolean isBangla(Context context) {
        return SharedPrefManager.getInstance(context).isLanguageBangla();
    }

    public static void applyFontForLanguage(Context context, View rootView) {
        FontManager.applyFont(context,rootView);
    }


}
