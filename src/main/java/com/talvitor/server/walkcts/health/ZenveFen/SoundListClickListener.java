/*
 * Click handler for StepCardItem's sound-list layout: it logs the click with the applog tracker
 * and opens "/health/sound/list" from the owning item's activity with an empty bundle.
 */
package com.talvitor.server.walkcts.health.ZenveFen;

import android.os.Bundle;
import android.view.View;

import app.common.base.router.launcher.ActivityLauncher;
import com.bytedance.applog.tracker.Tracker;

class SoundListClickListener implements View.OnClickListener {
    final StepCardItem owner;

    SoundListClickListener(StepCardItem stepCardItem) {
        this.owner = stepCardItem;
    }

    @Override
    public void onClick(View view) {
        Tracker.onClick(view);
        ActivityLauncher.startActivity(this.owner.activity, new Bundle(), "/health/sound/list");
    }
}
