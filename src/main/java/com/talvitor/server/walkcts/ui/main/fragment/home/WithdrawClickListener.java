/*
 * On a tap, logs the click and reports a "click_withdraw" event under the fragment's page name
 * with ad switch 43's value. It then launches the route from WalkVersion.getWithdrawPath, passing
 * a source built from "main_page" and "main_my".
 */
package com.talvitor.server.walkcts.ui.main.fragment.home;

import org.garnorio.base.libanalysis.EventReporter;
import base.common.core.event.click.ClickEvent;
import app.common.base.router.launcher.ActivityLauncher;
import com.threesixfive.cleaner.common.component.BaseActivity;

import android.view.View;

import com.bytedance.applog.tracker.Tracker;
import com.talvitor.server.walkcts.ZenveFen.WalkVersion;
import com.belvabex.ads.config.AdConfig;

class WithdrawClickListener implements View.OnClickListener {
    final MainFragment outer;

    WithdrawClickListener(MainFragment mainFragment) {
        this.outer = mainFragment;
    }

    @Override
    public void onClick(View view) {
        Tracker.onClick(view);
        // The switch is read again on every click, so the reported flag follows the config at tap
        // time.
        final boolean switchSys = AdConfig.getSwitch(43, 0);
        EventReporter.report(new ClickEvent().setEventParam(this.outer.pageName, "click_withdraw", "", false, switchSys));
        ActivityLauncher.startActivity(this.outer.activity, BaseActivity.buildSource("main_page", "main_my"), WalkVersion.getWithdrawPath());
    }
}
