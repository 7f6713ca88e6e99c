package org.garnorio.base.libenvironment.util;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/** Time helpers on the device's clock and time zone. */
public final class TimeUtils {
    static final long DAY_MS = 24 * 60 * 60 * 1000L;

    private TimeUtils() {
    }

    /** True once a full day has passed since the given time. */
    public static boolean isTimeout(long time) {
        return System.currentTimeMillis() - time >= DAY_MS;
    }

    /** True when the time falls on today's date. */
    public static boolean isToday(long time) {
        return date2String(new Date(time), "yyyyMMdd").equals(date2String(new Date(), "yyyyMMdd"));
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
}
