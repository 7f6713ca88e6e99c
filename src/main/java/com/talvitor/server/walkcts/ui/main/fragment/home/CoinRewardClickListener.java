/*
 * Lets a logged-in user claim the reward coin, gated by the tag on the owner's rewardCoinView.
 * When open, it calls MainFragment.access$6100 with the owner's activity and 3. When closed, it
 * shows a toast saying the coins cannot be claimed yet.
 */
package com.talvitor.server.walkcts.ui.main.fragment.home;

import app.step.core.feature.home.ToastHelper;

import android.view.View;

import com.bytedance.applog.tracker.Tracker;
import com.talvitor.server.walkcts.R;

class CoinRewardClickListener implements View.OnClickListener {
    final MainFragment owner;

    CoinRewardClickListener(MainFragment mainFragment) {
        this.owner = mainFragment;
    }

    @Override
    public void onClick(View onClick) {
        Tracker.onClick(onClick);
        if (this.owner.isLoggedIn()) {
            Boolean valueOf = (Boolean) this.owner.rewardCoinView.getTag();
            // A missing tag counts as ready, so only an explicit Boolean false shows the toast. A
            // tag of another type would fail the cast.
            if (valueOf == null || valueOf.booleanValue()) {
                MainFragment mainFragment = this.owner;
                MainFragment.access$6100(mainFragment, mainFragment.activity, 3);
                return;
            }
            ToastHelper.showAt(R.layout.BaNzvSqFayhcPs, "金币还未到领取时间\n请耐心等待", 17, 0, 0);
        }
    }
}
