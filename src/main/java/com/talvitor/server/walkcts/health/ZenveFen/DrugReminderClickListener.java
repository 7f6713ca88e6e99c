/*
 * Click handler for a ToolsCardItem tile that logs the click with the applog tracker and then
 * opens the "/health/remind/drug" route from the owning item's context with an empty bundle.
 */
package com.talvitor.server.walkcts.health.ZenveFen;

import android.os.Bundle;
import android.view.View;

import app.common.base.router.launcher.ActivityLauncher;
import com.bytedance.applog.tracker.Tracker;

class DrugReminderClickListener implements View.OnClickListener {
    final ToolsCardItem owner;

    DrugReminderClickListener(ToolsCardItem toolsCardItem) {
        this.owner = toolsCardItem;
    }

    @Override
    public void onClick(View view) {
        Tracker.onClick(view);
        ActivityLauncher.startActivity(this.owner.context, new Bundle(), "/health/remind/drug");
    }
}
