package com.talvitor.server.walkcts.ui.main.fragment;

import com.belvabex.ads.reward.model.RewardAd;

import core.ad.reward.ResultCallback;

/**
 * Result of a home reward video: an earned reward is claimed for its position.
 */
class AdRewardListener extends ResultCallback {
    final HomeFragment owner;
    final int pos;
    final RewardAd ad;

    AdRewardListener(HomeFragment owner, int pos, RewardAd ad) {
        this.owner = owner;
        this.pos = pos;
        this.ad = ad;
    }

    @Override
    public void onResult(boolean success) {
        if (success) {
            HomeFragment.startAction(owner, pos, ad);
        }
    }
}
