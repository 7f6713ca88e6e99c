/*
 * For a logged-in user, navigates the owner to 4 from its activity when the coinView tag allows
 * it. Otherwise it shows the not-yet-claimable toast.
 */
package com.talvitor.server.walkcts.ui.main.fragment.home;

import app.step.core.feature.home.ToastHelper;

import android.view.View;

import com.bytedance.applog.tracker.Tracker;
import com.talvitor.server.walkcts.R;

class ExchangeClickListener implements View.OnClickListener {
    final MainFragment owner;

    ExchangeClickListener(MainFragment mainFragment) {
        this.owner = mainFragment;
    }

    @Override
    public void onClick(View onClick) {
        Tracker.onClick(onClick);
        if (this.owner.isLoggedIn()) {
            Boolean valueOf = (Boolean) this.owner.coinView.getTag();
            // A null tag counts as ready. Only Boolean false blocks the navigation.
            if (valueOf == null || valueOf.booleanValue()) {
                MainFragment mainFragment = this.owner;
                mainFragment.navigate(mainFragment.activity, 4);
                return;
            }
            ToastHelper.showAt(R.layout.BaNzvSqFayhcPs, "金币还未到领取时间\n请耐心等待", 17, 0, 0);
        }
    }
}
