/*
 * Finds the first and last millisecond of a date's day in the default time zone, and formats
 * dates; both bounds come from date2Day, which zeroes the hour, minute, second and millisecond.
 */
package com.torreren.tubo.utils;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * 日期与时间戳的换算
 */
public class TimeKit {

    /** 当天0点的毫秒时间戳 */
    public static long date2Day(Date date) {
        Calendar c = Calendar.getInstance();
        c.setTime(date);
        c.set(Calendar.HOUR_OF_DAY, 0);
        c.set(Calendar.MINUTE, 0);
        c.set(Calendar.SECOND, 0);
        c.set(Calendar.MILLISECOND, 0);
        return c.getTimeInMillis();
    }

    /** 当天开始（0点）的毫秒时间戳 */
    public static long date2TimeMillions(Date date) {
        return date2Day(date);
    }

    /** 当天结束（23:59:59.999）的毫秒时间戳 */
    public static long date2EndTimeMillions(Date date) {
        // Adds 86,400,000 minus 1 milliseconds to the day's start, so a start of T gives T +
        // 86,399,999.
        return date2Day(date) + 24L * 60 * 60 * 1000 - 1;
    }

    public static String millis2String(long millis) {
        return date2String(new Date(millis), "yyyy-MM-dd HH:mm:ss");
    }

    public static String date2String(Date date, String pattern) {
        return new SimpleDateFormat(pattern, Locale.getDefault()).format(date);
    }
}
