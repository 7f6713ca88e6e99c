/*
 * Handles taps on the home page's big button. Each tap goes to Tracker.onClick first. It is then
 * reported as a click_big_btn event carrying whether AdConfig.isAdReady(43, 0) holds. After that
 * it either posts 129 on key_home_guide or, for a logged-in user, calls MainFragment.access$6700
 * with 43, 1 and home_step. The owner's mode and the WalkVersion pick the path.
 */
package com.talvitor.server.walkcts.ui.main.fragment.home;

import org.garnorio.base.libanalysis.EventReporter;
import base.common.core.event.click.ClickEvent;

import android.view.View;

import com.bytedance.applog.tracker.Tracker;
import com.talvitor.server.walkcts.ZenveFen.WalkVersion;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.belvabex.ads.config.AdConfig;

class BigButtonClickListener implements View.OnClickListener {
    final MainFragment owner;

    BigButtonClickListener(MainFragment mainFragment) {
        this.owner = mainFragment;
    }

    @Override
    public void onClick(View view) {
        Tracker.onClick(view);
        // A mode other than 1 takes the step path, and mode 1 differs only on VERSION_TRAIN. For
        // example, mode 1 on any other version ends in the same step report and call.
        if (this.owner.mode != 1) {
            boolean adReady = AdConfig.isAdReady(43, 0);
            EventReporter.report(new ClickEvent().setEventParam(this.owner.pageId, "click_big_btn", "step", false, adReady));
            if (this.owner.isLoggedIn()) {
                MainFragment.access$6700(this.owner, 43, 1, "home_step", null);
            }
        } else if (WalkVersion.getVersion() == WalkVersion.Version.VERSION_TRAIN) {
            boolean adReady = AdConfig.isAdReady(43, 0);
            EventReporter.report(new ClickEvent().setEventParam(this.owner.pageId, "click_big_btn", "train", false, adReady));
            // The train path posts 129 without checking login.
            LiveEventBus.get("key_home_guide", Integer.class).post(129);
        } else {
            boolean adReady = AdConfig.isAdReady(43, 0);
            EventReporter.report(new ClickEvent().setEventParam(this.owner.pageId, "click_big_btn", "step", false, adReady));
            if (this.owner.isLoggedIn()) {
                MainFragment.access$6700(this.owner, 43, 1, "home_step", null);
            }
        }
    }
}
