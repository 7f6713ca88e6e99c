package com.talvitor.server.walkcts.ui.main.fragment.home;

import android.view.View;

import com.bytedance.applog.tracker.Tracker;
import com.jeremyliao.liveeventbus.LiveEventBus;

/**
 * A click only posts 111 on "key_main_click". The MainFragment it holds is not read here.
 */
class MainClickListener implements View.OnClickListener {
    final MainFragment owner;

    MainClickListener(MainFragment mainNavigator) {
        this.owner = mainNavigator;
    }

    @Override
    public void onClick(View onClick) {
        Tracker.onClick(onClick);
        LiveEventBus.get("key_main_click", Integer.class).post(111);
    }
}
