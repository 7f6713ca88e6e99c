/*
 * Relays the floating package view's result: a true result starts action 43 with the RewardAd, and
 * action 43 is finished in both cases.
 */
package com.talvitor.server.walkcts.ui.main.fragment;

import com.talvitor.server.walkcts.ui.main.home.view.FloatedPackageView;
import com.belvabex.ads.reward.model.RewardAd;

class FloatedResultListener implements FloatedPackageView.OnFloatedResultListener {

    final HomeFragment owner;

    FloatedResultListener(HomeFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onFloatedResult(boolean res, RewardAd state) {
        if (res) {
            HomeFragment.startAction(owner, 43, state);
        }
        HomeFragment.finishAction(owner, 43);
    }
}
