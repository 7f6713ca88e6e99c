/*
 * Click handler that StepCardItem attaches to its settings view; after logging the click it opens
 * the "/home/setting" route.
 */
package com.talvitor.server.walkcts.health.ZenveFen;

import android.view.View;

import com.threesixfive.cleaner.common.component.BaseActivity;
import app.common.base.router.launcher.ActivityLauncher;
import com.baidu.mobads.sdk.api.AppActivity;
import com.bytedance.applog.tracker.Tracker;

class SettingClickListener implements View.OnClickListener {
    final StepCardItem owner;

    SettingClickListener(StepCardItem stepCardItem) {
        this.owner = stepCardItem;
    }

    @Override
    public void onClick(View view) {
        Tracker.onClick(view);
        // Unlike the sibling listeners, it does not use the owner: it launches from the activity
        // returned by AppActivity.getActivity() and passes a source bundle built from "main_page"
        // and "main_my" instead of an empty one.
        ActivityLauncher.startActivity(
                AppActivity.getActivity(),
                BaseActivity.buildSource(
                        "main_page",
                        "main_my"
                ),
                "/home/setting"
        );
    }
}
