package org.garnorio.base.libenvironment.util;

import java.util.Calendar;
import java.util.Date;

/**
 * Calendar-day helpers in the device's time zone. Weeks run Monday (1) to Sunday (7).
 */
public final class DateUtils {

    private DateUtils() {
    }

    /** True when the time falls on the current calendar day. */
    public static boolean isToday(long timeMillis) {
        return isSameDay(timeMillis, System.currentTimeMillis());
    }

    /** True when the time falls on the current calendar day. */
    public static boolean isSameDay(long timeMillis) {
        return isToday(timeMillis);
    }

    static boolean isSameDay(long a, long b) {
        return startOfDay(a) == startOfDay(b);
    }

    private static long startOfDay(long timeMillis) {
        Calendar c = Calendar.getInstance();
        c.setTimeInMillis(timeMillis);
        c.set(Calendar.HOUR_OF_DAY, 0);
        c.set(Calendar.MINUTE, 0);
        c.set(Calendar.SECOND, 0);
        c.set(Calendar.MILLISECOND, 0);
        return c.getTimeInMillis();
    }

    /** Whole calendar days from the day of {@code earlier} to the day of {@code later}. */
    public static int daysBetween(long later, long earlier) {
        long ms = startOfDay(later) - startOfDay(earlier);
        return (int) Math.round(ms / (24d * 60 * 60 * 1000));
    }

    /** Whole intervals of {@code intervalMs} from {@code from} to {@code to}. */
    public static long diff(Date to, Date from, int intervalMs) {
        return (to.getTime() - from.getTime()) / intervalMs;
    }

    /** The given day (1 = Monday ... 7 = Sunday) of the current week, at the current time of day. */
    public static Date getDateOfThisWeek(int dayOfWeek) {
        Calendar c = Calendar.getInstance();
        // Calendar counts Sunday as 1; shift so that Monday is 0.
        int today = (c.get(Calendar.DAY_OF_WEEK) + 5) % 7;
        c.add(Calendar.DAY_OF_MONTH, (dayOfWeek - 1) - today);
        return c.getTime();
    }

    /** Same as {@link #getDateOfThisWeek(int)}. */
    public static Date getWeekDay(int dayOfWeek) {
        return getDateOfThisWeek(dayOfWeek);
    }
}
