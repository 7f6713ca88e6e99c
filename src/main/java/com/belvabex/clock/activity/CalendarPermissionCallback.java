/*
 * Reacts to the outcome of the calendar permission request made by CalendarSwitchListener. On
 * denial it shows a short toast and forces the activity's switch off. On grant it applies the
 * reminder state the user asked for.
 */
package com.belvabex.clock.activity;

import base.common.core.app.context.AppContext;

import android.widget.Toast;

import com.belvabex.clock.util.PermissionHelper;

class CalendarPermissionCallback implements PermissionHelper.PermissionCallback {

    final CalendarSwitchListener listener;
    /**
     * The state the user requested, captured before the listener reset the switch to unchecked.
     */
    final boolean checked;

    CalendarPermissionCallback(CalendarSwitchListener listener, boolean checked) {
        this.listener = listener;
        this.checked = checked;
    }

    @Override
    public void onDenied(boolean deniedNeverAgain) {
        Toast.makeText(AppContext.getContext(),
                "\u60a8\u5df2\u62d2\u7edd\u65e5\u5386\u6743\u9650\uff0c\u8bf7\u53bb\u5e94\u7528\u8be6\u60c5\u624b\u52a8\u5f00\u542f",
                Toast.LENGTH_SHORT).show();
        // deniedNeverAgain is not consulted, so both kinds of denial leave the switch unchecked.
        listener.activity.calendarSwitch.setChecked(false);
    }

    @Override
    public void onGranted() {
        ClockTaskActivity.applyCalendarReminder(listener.activity, checked);
    }
}
