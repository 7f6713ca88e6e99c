/*
 * On a tap in the task list, logs the click and reports a "click_money_task" event tagged with the
 * adapter's title and the value of ad switch 43. It then posts 111 on the "key_main_click" bus
 * channel for whichever subscriber reacts to main-screen clicks.
 */
package com.talvitor.server.walkcts.ui.main.fragment.home;

import org.garnorio.base.libanalysis.EventReporter;
import base.common.core.event.click.ClickEvent;

import android.view.View;

import com.bytedance.applog.tracker.Tracker;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.belvabex.ads.config.AdConfig;

class MoneyTaskClickListener implements View.OnClickListener {
    final TaskListAdapter outer;

    MoneyTaskClickListener(TaskListAdapter taskListAdapter) {
        this.outer = taskListAdapter;
    }

    @Override
    public void onClick(View view) {
        Tracker.onClick(view);
        final boolean switchSys = AdConfig.getSwitch(43, 0);
        EventReporter.report(new ClickEvent().setEventParam(this.outer.title, "click_money_task", "", false, switchSys));
        LiveEventBus.get("key_main_click", Integer.class).post(111);
    }
}
