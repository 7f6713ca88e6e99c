package com.talvitor.server.walkcts.health.ZenveFen;

import android.os.Bundle;
import android.view.View;

import app.common.base.router.launcher.ActivityLauncher;
import com.bytedance.applog.tracker.Tracker;

class WaterReminderClickListener implements View.OnClickListener {
    final ToolsCardItem owner;

    WaterReminderClickListener(ToolsCardItem toolsCardItem) {
        this.owner = toolsCardItem;
    }

    @Override
    public void onClick(View view) {
        Tracker.onClick(view);
        // Reports the click, then routes to the water reminder page with empty arguments.
        ActivityLauncher.startActivity(this.owner.context, new Bundle(), "/health/remind/water");
    }
}
