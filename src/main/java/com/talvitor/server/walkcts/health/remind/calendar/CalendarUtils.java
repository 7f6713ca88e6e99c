package com.talvitor.server.walkcts.health.remind.calendar;

import android.app.Activity;
import android.app.AlertDialog;

import com.talvitor.server.walkcts.R;

import java.util.Calendar;

/**
 * Asks for the calendar permission the reminders need, and turns a reminder's day and time into
 * the event's start in milliseconds.
 */
public class CalendarUtils {

    public static void requestPermission(Activity activity) {
        if (activity == null || activity.isFinishing()) {
            return;
        }
        new AlertDialog.Builder(activity)
                .setTitle(R.string.calendar_permission_title)
                .setMessage(R.string.calendar_permission_message)
                .setPositiveButton(R.string.calendar_permission_allow, new PermissionClickListener(activity))
                .setNegativeButton(R.string.calendar_permission_deny, new DismissClickListener())
                .show();
    }

    /** Local time of the given day (month from 0) at hour:minute. */
    public static long toMillis(int year, int month, int day, int hour, int minute) {
        Calendar calendar = Calendar.getInstance();
        calendar.clear();
        calendar.set(year, month, day, hour, minute, 0);
        return calendar.getTimeInMillis();
    }
}
