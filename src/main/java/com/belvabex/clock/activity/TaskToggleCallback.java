/*
 * Receives the result of showing a rewarded ad. Only success advances the named task through
 * advanceTask; failure changes nothing.
 */
package com.belvabex.clock.activity;

import core.ad.reward.ResultCallback;

class TaskToggleCallback extends ResultCallback {

    final ClockTaskActivity activity;
    final String taskName;

    TaskToggleCallback(ClockTaskActivity activity, String taskName) {
        this.activity = activity;
        this.taskName = taskName;
    }

    @Override
    public void onResult(boolean success) {
        if (success) {
            activity.advanceTask(this.taskName);
        }
    }
}
