/*
 * Back-button handler for the water reminder screen: it reports the click to Tracker and then
 * finishes the activity passed to its constructor.
 */
package com.talvitor.server.walkcts.health.remind;

import android.view.View;

import com.bytedance.applog.tracker.Tracker;

class WaterBackClickListener implements View.OnClickListener {
    final RemindWaterActivity activity;

    WaterBackClickListener(RemindWaterActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Tracker.onClick(v);
        activity.finish();
    }
}
