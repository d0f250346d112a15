package com.zalvonia.amarrechargebd.theme_language;

import android.content.Context;
import android.graphics.Typeface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

/**
 * Puts every TextView under a view on the system sans-serif family, whose fallback chain carries
 * the Bangla glyphs, keeping each view's bold or italic style.
 */
public class FontManager {

    public static void applyFont(Context context, View view) {
        if (view instanceof TextView) {
            TextView textView = (TextView) view;
            Typeface current = textView.getTypeface();
            int style = current != null ? current.getStyle() : Typeface.NORMAL;
            textView.setTypeface(Typeface.create(Typeface.SANS_SERIF, style));
        } else if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                applyFont(context, group.getChildAt(i));
            }
        }
    }
}
