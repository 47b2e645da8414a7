package com.torreren.tubo.utils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Date formatting in the default time zone.
 */
public class DateUtil {

    public static String date2Str(Date date, String format) {
        return new SimpleDateFormat(format, Locale.getDefault()).format(date);
    }

    /** The day of the given epoch milliseconds, as yyyy-MM-dd. */
    public static String getDay(long timeMillis) {
        return date2Str(new Date(timeMillis), "yyyy-MM-dd");
    }
}
