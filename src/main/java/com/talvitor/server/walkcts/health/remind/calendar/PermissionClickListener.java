/*
 * Dialog button handler that records the click and asks the given activity to request calendar
 * write and read permission.
 */
package com.talvitor.server.walkcts.health.remind.calendar;

import android.app.Activity;
import android.content.DialogInterface;

import androidx.core.app.ActivityCompat;

import com.bytedance.applog.tracker.Tracker;

class PermissionClickListener implements DialogInterface.OnClickListener {
    final Activity activity;

    PermissionClickListener(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        Tracker.onClick(dialog, which);
        // The result reaches the activity's onRequestPermissionsResult with request code 101,
        // which the activity must check for.
        ActivityCompat.requestPermissions(activity, new String[]{"android.permission.WRITE_CALENDAR", "android.permission.READ_CALENDAR"}, 101);
    }
}
