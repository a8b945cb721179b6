// Stand-in for the AndroidPicker library's DatimeEntity (not served here): a date and time of day
// in the device's time zone, to the second. month is 1 to 12.
package com.github.gzuliyujiang.wheelpicker.entity;

import java.util.Calendar;

/**
 * Keeps the six fields itself, each with its own getter, whereas the library's DatimeEntity holds
 * a DateEntity and a TimeEntity that are reached through getDate and getTime.
 */
public class DatimeEntity {
    private final int year;
    private final int month;
    private final int day;
    private final int hour;
    private final int minute;
    private final int second;

    public DatimeEntity(int year, int month, int day, int hour, int minute, int second) {
        this.year = year;
        this.month = month;
        this.day = day;
        this.hour = hour;
        this.minute = minute;
        this.second = second;
    }

    private static DatimeEntity of(Calendar calendar) {
        return new DatimeEntity(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH) + 1,
                calendar.get(Calendar.DAY_OF_MONTH), calendar.get(Calendar.HOUR_OF_DAY),
                calendar.get(Calendar.MINUTE), calendar.get(Calendar.SECOND));
    }

    private static DatimeEntity shifted(int field, int amount) {
        Calendar calendar = Calendar.getInstance();
        calendar.add(field, amount);
        return of(calendar);
    }

    public static DatimeEntity now() {
        return of(Calendar.getInstance());
    }

    /** Now moved by the given number of days (negative for the past). */
    public static DatimeEntity dayOnFuture(int days) {
        return shifted(Calendar.DAY_OF_MONTH, days);
    }

    public static DatimeEntity monthOnFuture(int months) {
        return shifted(Calendar.MONTH, months);
    }

    public static DatimeEntity yearOnFuture(int years) {
        return shifted(Calendar.YEAR, years);
    }

    public long toTimeInMillis() {
        Calendar calendar = Calendar.getInstance();
        calendar.clear();
        calendar.set(year, month - 1, day, hour, minute, second);
        return calendar.getTimeInMillis();
    }

    public int getYear() {
        return year;
    }

    public int getMonth() {
        return month;
    }

    public int getDay() {
        return day;
    }

    public int getHour() {
        return hour;
    }

    public int getMinute() {
        return minute;
    }

    public int getSecond() {
        return second;
    }
}
