/*
 * Click handler for StepCardItem's statistics layout: it logs the click and opens
 * "/health/step_statistics" from the owner's activity, passing an empty bundle.
 */
package com.talvitor.server.walkcts.health.ZenveFen;

import android.os.Bundle;
import android.view.View;

import app.common.base.router.launcher.ActivityLauncher;
import com.bytedance.applog.tracker.Tracker;

class StepStatisticsClickListener implements View.OnClickListener {
    final StepCardItem owner;

    StepStatisticsClickListener(StepCardItem stepCardItem) {
        this.owner = stepCardItem;
    }

    @Override
    public void onClick(View view) {
        Tracker.onClick(view);
        ActivityLauncher.startActivity(this.owner.activity, new Bundle(), "/health/step_statistics");
    }
}
