/*
 * Listener for the floating gold coin. A notify posts 99 on key_main_notify, and a dismiss does
 * nothing. A click is reported as click_float_gold_coin and then calls MainFragment.access$6700
 * with 52, 3 and a new UserInfoCallback.
 */
package com.talvitor.server.walkcts.ui.main.fragment.home;

import org.garnorio.base.libanalysis.EventReporter;
import base.common.core.event.click.ClickEvent;

import com.jeremyliao.liveeventbus.LiveEventBus;
import com.belvabex.ads.config.AdConfig;
import com.belvabex.weight.floating.coin.FloatCoinListener;

class GoldCoinCallback implements FloatCoinListener {
    final MainFragment owner;
    final int type;

    GoldCoinCallback(MainFragment mainFragment, int i) {
        this.owner = mainFragment;
        this.type = i;
    }

    @Override
    public void onNotify() {
        LiveEventBus.get("key_main_notify", Integer.class).post(99);
    }

    @Override
    public void onDismiss() {
    }

    @Override
    public void onClick() {
        // The readiness sent with the event is checked for 43, while the call below passes 52.
        boolean adReady = AdConfig.isAdReady(43, 0);
        EventReporter.report(new ClickEvent().setEventParam(this.owner.pageId, "click_float_gold_coin", "", false, adReady));
        MainFragment.access$6700(this.owner, 52, 3, "home_float_gold_coin", new UserInfoCallback(this));
    }
}
