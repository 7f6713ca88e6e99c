package com.talvitor.server.walkcts.ui.main.fragment.home;

import base.ads.callback.AdCallback;

import com.belvabex.ads.result.model.AdResult;

/**
 * Ad callback that passes the result to its MainFragment with the type and step it was built with.
 */
class RewardCallback extends AdCallback {
    final MainFragment owner;
    final int step;
    final int type;

    RewardCallback(MainFragment coinFragment, AdCallback callback, int i, int i2) {
        super(callback);
        this.owner = coinFragment;
        this.type = i;
        this.step = i2;
    }

    @Override
    public void onResult(AdResult adResult) {
        // Base handling runs before the fragment sees the result.
        super.onResult(adResult);
        MainFragment.access$6200(this.owner, adResult, this.type, this.step);
    }
}
