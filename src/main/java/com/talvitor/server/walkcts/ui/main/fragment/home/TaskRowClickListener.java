package com.talvitor.server.walkcts.ui.main.fragment.home;

import org.garnorio.base.libanalysis.EventReporter;
import base.common.core.event.click.ClickEvent;

import android.view.View;

import com.bytedance.applog.tracker.Tracker;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.belvabex.ads.config.AdConfig;

/**
 * A task-list row: reports the click under the adapter's title, then posts its code on
 * "key_main_click", which MainActivity turns into a tab switch (110..113 = tabs 1..4).
 */
class TaskRowClickListener implements View.OnClickListener {
    final TaskListAdapter outer;
    private final String action;
    private final int code;

    TaskRowClickListener(TaskListAdapter taskListAdapter, String action, int code) {
        this.outer = taskListAdapter;
        this.action = action;
        this.code = code;
    }

    @Override
    public void onClick(View view) {
        Tracker.onClick(view);
        final boolean switchSys = AdConfig.getSwitch(43, 0);
        EventReporter.report(new ClickEvent().setEventParam(this.outer.title, action, "", false, switchSys));
        LiveEventBus.get("key_main_click", Integer.class).post(code);
    }
}
