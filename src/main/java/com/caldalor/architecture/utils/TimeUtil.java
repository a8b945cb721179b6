/*
 * Converts between epoch milliseconds and date text with SimpleDateFormat in the default locale.
 * getTimeStamp turns null, unparsable or unmatched text into 0, and compareTime builds on it with
 * the fixed picker pattern, so an unreadable side counts as 0.
 */
package com.caldalor.architecture.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Date text conversions in the device's time zone.
 */
public class TimeUtil {

    private static final String PICKER_PATTERN = "yyyy-MM-dd HH:mm";

    /** Formats epoch milliseconds with the given pattern, e.g. "yyyy-MM-dd HH:mm". */
    public static String getDateToString(long milliseconds, String pattern) {
        return new SimpleDateFormat(pattern, Locale.getDefault()).format(new Date(milliseconds));
    }

    /**
     * Parses text with the given pattern into epoch milliseconds; text that does not match gives
     * 0.
     */
    public static long getTimeStamp(String time, String pattern) {
        if (time == null) {
            return 0;
        }
        try {
            // A new formatter is made on every call because SimpleDateFormat is not thread-safe;
            // parse reads from the start and may stop early, so trailing text after a valid date
            // is ignored.
            Date date = new SimpleDateFormat(pattern, Locale.getDefault()).parse(time);
            return date == null ? 0 : date.getTime();
        } catch (ParseException e) {
            return 0;
        }
    }

    /**
     * True when the first "yyyy-MM-dd HH:mm" time is later than the second, e.g. a start picked
     * after the end. Equal times give false.
     */
    public static boolean compareTime(String first, String second) {
        // An unreadable first value becomes 0, so it is never later than a readable second one and
        // the result is false.
        return getTimeStamp(first, PICKER_PATTERN) > getTimeStamp(second, PICKER_PATTERN);
    }
}
