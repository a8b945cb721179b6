/*
 * A stateless singleton: each getter builds a new formatter or Calendar, so results follow the
 * current clock, default locale and time zone, and calls may come in any order.
 */
package com.zallavia.seaonlie.ui.page.horizontal.util;

import com.blankj.subutil.util.LunarUtil;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * Today's clock time, lunar date and weekday for the tablet side panels, read from the device
 * clock and time zone on every call.
 */
public class TimeUtils {

    /**
     * Created eagerly when the class loads. It holds no fields, so sharing it between threads is
     * harmless.
     */
    private static final TimeUtils INSTANCE = new TimeUtils();

    private TimeUtils() {
    }

    public static TimeUtils getInstance() {
        return INSTANCE;
    }

    /** Current time as "HH:mm", e.g. "09:05". */
    public String getCurrentTimeHm() {
        // HH is the 24-hour clock, so 9 pm reads "21:00". A new SimpleDateFormat each call keeps
        // that non-thread-safe class from being shared.
        return new SimpleDateFormat("HH:mm", Locale.getDefault()).format(new Date());
    }

    /** Today's date in the Chinese lunar calendar, as LunarUtil writes it. */
    public String getTodayLunarDate() {
        return LunarUtil.byDateResultNongLi(new Date());
    }

    /** Today's weekday as Calendar.DAY_OF_WEEK: 1 is Sunday, 7 is Saturday. */
    public int getTodayDayOfWeek() {
        // Uses the default time zone, so near midnight the result follows the device zone, not
        // UTC.
        return Calendar.getInstance().get(Calendar.DAY_OF_WEEK);
    }
}
