package com.talvitor.server.walkcts.ui.main.fragment.home;

import core.ad.callback.BaseCallback;

import com.belvabex.ads.reward.model.RewardAd;

/**
 * Ad callback that passes the result to its MainFragment with the type and step it was built with.
 */
class RewardCallback extends BaseCallback {
    final MainFragment owner;
    final int step;
    final int type;

    RewardCallback(MainFragment coinFragment, BaseCallback callback, int i, int i2) {
        super(callback);
        this.owner = coinFragment;
        this.type = i;
        this.step = i2;
    }

    @Override
    public void onResult(RewardAd adResult) {
        // Base handling runs before the fragment sees the result.
        super.onResult(adResult);
        MainFragment.access$6200(this.owner, adResult, this.type, this.step);
    }
}
