/*
 * Formats epoch milliseconds as date or date-time text in the default time zone, and parses a date
 * back to the millisecond at its local midnight.
 */
package com.ww.track.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Millisecond times as local date texts, and back.
 */
public class TimeUtils {

    public static String getSimpleTime(long millis) {
        // A new formatter per call avoids sharing SimpleDateFormat, which isn't thread-safe,
        // across threads. Locale.US keeps the digits ASCII.
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(new Date(millis));
    }

    public static String getSimpleTime2(long millis) {
        return new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(new Date(millis));
    }

    /** The start of a "yyyy-MM-dd" day. */
    public static long getTimestamp(String date) {
        try {
            // parse reads from the start and ignores any text after a valid date.
            return new SimpleDateFormat("yyyy-MM-dd", Locale.US).parse(date).getTime();
        } catch (ParseException e) {
            // Text that doesn't start with a valid yyyy-MM-dd date becomes an unchecked exception
            // carrying that text.
            throw new IllegalArgumentException(date, e);
        }
    }
}
