/*
 * Formats a Date, or the current time, with a SimpleDateFormat pattern in the Chinese locale and
 * the device's default time zone.
 */
package com.pv.control;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Date strings for queries and labels (patterns such as yyyy-MM-dd, yyyy-MM, yyyy).
 */
public class TimeUtils {

    public static String getCurrentTime(String pattern) {
        return getStringFromTime(new Date(), pattern);
    }

    public static String getStringFromTime(Date date, String pattern) {
        // Each call builds its own formatter, so no SimpleDateFormat, which is not thread-safe, is
        // shared. An invalid pattern throws IllegalArgumentException.
        return new SimpleDateFormat(pattern, Locale.CHINA).format(date);
    }
}
