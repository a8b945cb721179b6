/*
 * Formats millisecond durations as text: a span broken into days down to milliseconds with a cap
 * on how many units appear, or a clock-style hours and minutes. Each method is static and stands
 * alone. Negative input gives a leading '-' in the span form and counts as zero in the other two.
 */
package com.blankj.utilcode.util;

/**
 * The app's copy of the utilities' TimeUtils, with the duration texts that navigation shows.
 * It replaces the served class, so it keeps the member the served UtilsBridge calls.
 */
public final class TimeUtils {

    /**
     * Parallel to UNIT_NAMES and ordered largest first, so index i of one names index i of the
     * other.
     */
    private static final long[] UNITS = {86400000, 3600000, 60000, 1000, 1};
    private static final String[] UNIT_NAMES = {"天", "小时", "分钟", "秒", "毫秒"};

    private TimeUtils() {
    }

    /**
     * A span in its largest units first, e.g. 3723000 ms at precision 2 gives "1小时2分钟".
     */
    public static String millis2FitTimeSpan(long millis, int precision) {
        // A precision of zero or less yields null rather than text.
        if (precision <= 0) {
            return null;
        }
        StringBuilder sb = new StringBuilder();
        if (millis < 0) {
            sb.append("-");
            millis = -millis;
        }
        int used = 0;
        // A unit whose count is zero is skipped without using up precision, so 3600500 ms at
        // precision 2 gives one hour and 500 ms. Whatever lies below the last unit used is
        // dropped, not rounded: 3723000 ms at precision 1 gives only the hour. A millis of 0
        // leaves the builder empty.
        for (int i = 0; i < UNITS.length && used < precision; i++) {
            if (millis >= UNITS[i]) {
                long count = millis / UNITS[i];
                millis -= count * UNITS[i];
                sb.append(count).append(UNIT_NAMES[i]);
                used++;
            }
        }
        return sb.toString();
    }

    /**
     * A duration in hours and minutes, e.g. 5400000 ms gives "1h30min".
     */
    public static String getMinute(long millis) {
        // Partial minutes are dropped, so 59999 ms gives 0min.
        long minutes = Math.max(millis, 0) / 60000;
        return minutes >= 60 ? minutes / 60 + "h" + minutes % 60 + "min" : minutes + "min";
    }

    /**
     * A duration as hours:minutes, e.g. 5400000 ms gives "01:30".
     */
    public static String getMinuteSf(long millis) {
        long minutes = Math.max(millis, 0) / 60000;
        // Hours are not capped at 24: 90000000 ms is 1500 minutes and gives "25:00". Locale.US
        // keeps the digits ASCII.
        return String.format(java.util.Locale.US, "%02d:%02d", minutes / 60, minutes % 60);
    }
}
