/*
 * Copies text to the system clipboard and can confirm it with a short toast. A null context or
 * null text makes the call do nothing.
 */
package com.zalvonia.amarrechargebd.helpers;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.widget.Toast;

public class ClipboardHelper {

    public static void copyToClipboard(Context context, String label, String text, boolean showToast) {
        if (context == null || text == null) return;

        ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        // A null label falls back to the same default for both the clip label and the toast
        // message.
        ClipData clip = ClipData.newPlainText(label != null ? label : "Copied Text", text);
        clipboard.setPrimaryClip(clip);

        if (showToast) {
            Toast.makeText(context, (label != null ? label : "Copied Text") + " Copied to clipboard", Toast.LENGTH_SHORT).show();
        }
    }
}
