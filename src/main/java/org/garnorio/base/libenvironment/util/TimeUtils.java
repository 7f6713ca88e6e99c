package org.garnorio.base.libenvironment.util;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * Time formatting and clock helpers.
 */
public final class TimeUtils {

    /** A recorded time is timed out once a whole day has passed since it. */
    public static final long TIMEOUT_MS = 24L * 60 * 60 * 1000;

    private TimeUtils() {
    }

    public static boolean isTimeout(long timeMillis) {
        return System.currentTimeMillis() - timeMillis >= TIMEOUT_MS;
    }

    public static boolean isToday(long timeMillis) {
        return DateUtils.isToday(timeMillis);
    }

    /** A field of the current time, e.g. Calendar.HOUR_OF_DAY (11). */
    public static int getCalendarField(int field) {
        return Calendar.getInstance().get(field);
    }

    public static String date2String(Date date, String pattern) {
        return new SimpleDateFormat(pattern, Locale.getDefault()).format(date);
    }

    public static String millis2String(long millis, String pattern) {
        return date2String(new Date(millis), pattern);
    }

    public static String formatTime(long millis, String pattern) {
        return millis2String(millis, pattern);
    }
}
