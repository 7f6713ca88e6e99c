/*
 * Click handler that records the tap and opens the "/home/setting" route, tagging the launch with
 * the source pair "main_page" and "main_my".
 */
package com.talvitor.server.walkcts.ui.main.personal;

import app.common.base.router.launcher.ActivityLauncher;
import com.threesixfive.cleaner.common.component.BaseActivity;

import android.view.View;

import androidx.annotation.RequiresApi;

import com.baidu.mobads.sdk.api.AppActivity;
import com.bytedance.applog.tracker.Tracker;

class SettingsClickListener implements View.OnClickListener {
    final PersonalActivity activity;

    SettingsClickListener(PersonalActivity personalActivity) {
        this.activity = personalActivity;
    }

    /**
     * Lint limits callers of this method to API 24 or higher.
     */
    @RequiresApi(api = 24)
    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        Tracker.onClick(view);
        // The launch context comes from AppActivity.getActivity(), not from the stored activity
        // field.
        ActivityLauncher.startActivity(AppActivity.getActivity(), BaseActivity.buildSource(
            "main_page", "main_my"), "/home/setting");
    }
}
