/*
 * Click handler that records the tap and launches the target from WalkVersion.getSupportUrl(). It
 * starts from the owning PersonalActivity with the same "main_page" and "main_my" source pair as
 * the settings entry.
 */
package com.talvitor.server.walkcts.ui.main.personal;

import app.common.base.router.launcher.ActivityLauncher;
import com.threesixfive.cleaner.common.component.BaseActivity;

import android.view.View;

import com.bytedance.applog.tracker.Tracker;
import com.talvitor.server.walkcts.ZenveFen.WalkVersion;

class SupportClickListener implements View.OnClickListener {
    final PersonalActivity activity;

    SupportClickListener(PersonalActivity personalActivity) {
        this.activity = personalActivity;
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        Tracker.onClick(view);
        // The URL is read at click time, not when the listener is built.
        ActivityLauncher.startActivity(this.activity, BaseActivity.buildSource(
            "main_page", "main_my"), WalkVersion.getSupportUrl());
    }
}
