/*
 * Handles user toggles of the calendar switch in ClockTaskActivity. Without WRITE_CALENDAR it
 * resets the switch and requests the permission, and CalendarPermissionCallback finishes the work.
 * With the permission it adds or removes the reminder at once through
 * ClockTaskActivity.applyCalendarReminder.
 */
package com.belvabex.clock.activity;

import android.Manifest;
import android.content.pm.PackageManager;
import android.widget.CompoundButton;

import androidx.core.content.ContextCompat;

import com.bytedance.applog.tracker.Tracker;
import com.belvabex.clock.util.PermissionHelper;

class CalendarSwitchListener implements CompoundButton.OnCheckedChangeListener {

    final ClockTaskActivity activity;

    CalendarSwitchListener(ClockTaskActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean checked) {
        Tracker.onCheckedChanged(buttonView, checked);
        int hasPermission;
        // If the permission check throws, the stack trace is printed and the toggle is left as is
        // with no reminder change.
        try {
            hasPermission = ContextCompat.checkSelfPermission(activity, Manifest.permission.WRITE_CALENDAR);
        } catch (RuntimeException e) {
            e.printStackTrace();
            return;
        }
        if (hasPermission == PackageManager.PERMISSION_DENIED) {
            activity.calendarSwitch.setChecked(false);
            // The requested state travels in the callback because the switch has just been reset.
            PermissionHelper.requestPermission(activity, new CalendarPermissionCallback(this, checked));
        } else {
            ClockTaskActivity.applyCalendarReminder(activity, checked);
        }
    }

}
