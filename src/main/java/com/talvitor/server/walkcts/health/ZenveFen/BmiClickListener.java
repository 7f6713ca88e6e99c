/*
 * Click handler for a ToolsCardItem tile: it logs the click with the applog tracker, then opens
 * the "/health/bmi" route from the owning item's context with an empty bundle.
 */
package com.talvitor.server.walkcts.health.ZenveFen;

import android.os.Bundle;
import android.view.View;

import app.common.base.router.launcher.ActivityLauncher;
import com.bytedance.applog.tracker.Tracker;

class BmiClickListener implements View.OnClickListener {
    final ToolsCardItem owner;

    BmiClickListener(ToolsCardItem toolsCardItem) {
        this.owner = toolsCardItem;
    }

    @Override
    public void onClick(View view) {
        Tracker.onClick(view);
        ActivityLauncher.startActivity(this.owner.context, new Bundle(), "/health/bmi");
    }
}
