/*
 * Turns epoch milliseconds into day, full month name, year and 12-hour time with AM/PM, in English
 * whatever the device locale; each call builds its own SimpleDateFormat.
 */
package com.syderix.scanner.qrcode.reader.scanner.code.qrcoba.common.utils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Formats a time in milliseconds as English text.
 */
public class DateFormatter {
    private static final String DEFAULT_PATTERN = "d MMMM yyyy, hh:mm a";

    public static String format(long time) {
        return format(time, DEFAULT_PATTERN);
    }

    public static String format(long time, String pattern) {
        return new SimpleDateFormat(pattern, Locale.ENGLISH).format(new Date(time));
    }
}
