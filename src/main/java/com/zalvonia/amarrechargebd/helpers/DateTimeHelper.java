package com.zalvonia.amarrechargebd.helpers;

import java.text.NumberFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Formats the server's "yyyy-MM-dd HH:mm:ss" timestamps (or their date or time part alone) and
 * amounts for display. Text that matches none of those forms is returned unchanged.
 */
public class DateTimeHelper {

    private static final String[] INPUT_PATTERNS = {"yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd", "HH:mm:ss"};

    /** "2025-01-15 14:05:00" or "2025-01-15" gives "15 Jan 2025". */
    public static String formatDate(String value) {
        return format(value, "dd MMM yyyy");
    }

    /** "2025-01-15 14:05:00" or "14:05:00" gives "02:05 PM". */
    public static String formatTime(String value) {
        return format(value, "hh:mm a");
    }

    /** "2025-01-15 14:05:00" gives "15 Jan 2025, 02:05 PM". */
    public static String formatDateTime(String value) {
        return format(value, "dd MMM yyyy, hh:mm a");
    }

    /** 1234.5 gives "৳ 1,234.50", with the same marks whatever the device locale is. */
    public static String formatAmount(double amount) {
        NumberFormat numberFormat = NumberFormat.getInstance(Locale.US);
        numberFormat.setMinimumFractionDigits(2);
        numberFormat.setMaximumFractionDigits(2);
        return "৳ " + numberFormat.format(amount);
    }

    private static String format(String value, String outputPattern) {
        if (value == null) return "";
        for (String pattern : INPUT_PATTERNS) {
            if (value.trim().length() != pattern.length()) continue;
            SimpleDateFormat input = new SimpleDateFormat(pattern, Locale.ENGLISH);
            input.setLenient(false);
            try {
                Date date = input.parse(value.trim());
                return new SimpleDateFormat(outputPattern, Locale.ENGLISH).format(date);
            } catch (ParseException ignored) {
                // try the next pattern
            }
        }
        return value;
    }
}
