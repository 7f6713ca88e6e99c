/*
 * Dialog button handler that reports the click to the analytics Tracker and then closes the
 * dialog.
 */
package com.talvitor.server.walkcts.health.remind.calendar;

import android.content.DialogInterface;

import com.bytedance.applog.tracker.Tracker;

class DismissClickListener implements DialogInterface.OnClickListener {
    @Override
    public void onClick(DialogInterface dialog, int which) {
        Tracker.onClick(dialog, which);
        dialog.dismiss();
    }
}
