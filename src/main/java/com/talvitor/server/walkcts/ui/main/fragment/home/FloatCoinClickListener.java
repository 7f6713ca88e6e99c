/*
 * For a logged-in user, calls MainFragment.access$6700 with 43, 3, home_float_gold_coin and a new
 * CoinCallback when the coinView tag allows it. Otherwise it shows the not-yet-claimable toast.
 */
package com.talvitor.server.walkcts.ui.main.fragment.home;

import app.step.core.feature.home.ToastHelper;

import android.view.View;

import com.bytedance.applog.tracker.Tracker;
import com.talvitor.server.walkcts.R;

class FloatCoinClickListener implements View.OnClickListener {
    final MainFragment owner;

    FloatCoinClickListener(MainFragment coinFragment) {
        this.owner = coinFragment;
    }

    @Override
    public void onClick(View onClick) {
        Tracker.onClick(onClick);
        if (this.owner.isLoggedIn()) {
            Boolean valueOf = (Boolean) this.owner.coinView.getTag();
            // The same coinView tag used by ExchangeClickListener gates this tap. A null tag
            // counts as open.
            if (valueOf == null || valueOf.booleanValue()) {
                MainFragment.access$6700(this.owner, 43, 3, "home_float_gold_coin", new CoinCallback(this));
                return;
            }
            ToastHelper.showAt(R.layout.BaNzvSqFayhcPs, "金币还未到领取时间\n请耐心等待", 17, 0, 0);
        }
    }
}
