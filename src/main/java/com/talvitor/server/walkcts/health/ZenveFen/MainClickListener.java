/*
 * Click handler that StepCardItem attaches to its achievement button. It opens no screen itself;
 * it logs the click and posts on the "key_main_click" bus channel so that any observer can act on
 * it.
 */
package com.talvitor.server.walkcts.health.ZenveFen;

import android.view.View;

import com.bytedance.applog.tracker.Tracker;
import com.jeremyliao.liveeventbus.LiveEventBus;

class MainClickListener implements View.OnClickListener {
    final StepCardItem owner;

    MainClickListener(StepCardItem stepCardItem) {
        this.owner = stepCardItem;
    }

    @Override
    public void onClick(View view) {
        Tracker.onClick(view);
        // Notifies the main page about the click with event code 1101
        LiveEventBus.get("key_main_click", Integer.class).post(1101);
    }
}
