/*
 * Opens the path from WalkVersion.getWithdrawPath() through ActivityLauncher, starting from the
 * owner's activity. The source is built from main_page and main_my. Unlike the coin listeners, it
 * checks no login state.
 */
package com.talvitor.server.walkcts.ui.main.fragment.home;

import app.common.base.router.launcher.ActivityLauncher;
import com.threesixfive.cleaner.common.component.BaseActivity;

import android.view.View;

import com.bytedance.applog.tracker.Tracker;
import com.talvitor.server.walkcts.ZenveFen.WalkVersion;

class MyPageClickListener implements View.OnClickListener {
    final MainFragment owner;

    MyPageClickListener(MainFragment coinFragment) {
        this.owner = coinFragment;
    }

    @Override
    public void onClick(View onClick) {
        Tracker.onClick(onClick);
        ActivityLauncher.startActivity(this.owner.activity, BaseActivity.buildSource("main_page", "main_my"), WalkVersion.getWithdrawPath());
    }
}
