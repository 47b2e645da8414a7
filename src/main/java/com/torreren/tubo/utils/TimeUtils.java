package com.torreren.tubo.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * Date formats the screens show and group by, and the parsing of the dates the app reads.
 * Times are milliseconds unless a method says otherwise.
 */
public class TimeUtils {

    private static String format(String pattern, long millis) {
        return new SimpleDateFormat(pattern, Locale.getDefault()).format(new Date(millis));
    }

    /** "2024年05月01日", the day key of photo lists. */
    public static String getDate(long millis) {
        return format("yyyy年MM月dd日", millis);
    }

    /** "2024-05-01". */
    public static String getDayYYYYMMDD(long millis) {
        return format("yyyy-MM-dd", millis);
    }

    /** "2024年05月01日 08:30:00"; its first 11 characters are the day. */
    public static String getDayYYYYMMDDHHMMSS(long millis) {
        return format("yyyy年MM月dd日 HH:mm:ss", millis);
    }

    /** Today as "20240501". */
    public static String getDayYYYYMMDD_NO() {
        return format("yyyyMMdd", System.currentTimeMillis());
    }

    /**
     * A server time such as "2024-05-01T08:30:00Z" or "2024-05-01T08:30:00.000+08:00" as local
     * "2024-05-01 16:30:00"; a text in another form is returned as it is.
     */
    public static String formatSpecialDateStr(String date) {
        if (date == null) return "";
        String[] patterns = {"yyyy-MM-dd'T'HH:mm:ss.SSSX", "yyyy-MM-dd'T'HH:mm:ssX"};
        for (String pattern : patterns) {
            try {
                Date d = new SimpleDateFormat(pattern, Locale.getDefault()).parse(date);
                return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault()).format(d);
            } catch (ParseException ignored) {
            }
        }
        return date;
    }

    /** "2024-05-01" to the millisecond at the start of that day. */
    public static long dateCnToStamp(String date) throws ParseException {
        return new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).parse(date).getTime();
    }

    /** "2024-05-01 08:30:00" to milliseconds, 0 when it doesn't parse. */
    public static long dateCnAllToStamp(String date) {
        try {
            return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault()).parse(date).getTime();
        } catch (ParseException | NullPointerException e) {
            return 0;
        }
    }

    /** An EXIF capture time "2024:05:01 08:30:00" to seconds. */
    public static long dateToStamp(String exifDate) throws ParseException {
        return new SimpleDateFormat("yyyy:MM:dd HH:mm:ss", Locale.getDefault()).parse(exifDate).getTime() / 1000;
    }

    public static boolean isToday(long millis) {
        return getDayYYYYMMDD(millis).equals(getDayYYYYMMDD(System.currentTimeMillis()));
    }

    /** Whether the time lies in the current week, weeks starting on Monday. */
    public static boolean isThisWeek(long millis) {
        Calendar now = Calendar.getInstance();
        now.setFirstDayOfWeek(Calendar.MONDAY);
        Calendar then = Calendar.getInstance();
        then.setFirstDayOfWeek(Calendar.MONDAY);
        then.setTimeInMillis(millis);
        return now.getWeekYear() == then.getWeekYear()
                && now.get(Calendar.WEEK_OF_YEAR) == then.get(Calendar.WEEK_OF_YEAR);
    }

    /** Whole days from the given time (in the given pattern) to now, 0 when it doesn't parse. */
    public static long getIntervalDay(String time, String pattern) {
        try {
            long start = new SimpleDateFormat(pattern, Locale.getDefault()).parse(time).getTime();
            return (System.currentTimeMillis() - start) / (24L * 60 * 60 * 1000);
        } catch (ParseException e) {
            return 0;
        }
    }
}
