package com.talvitor.server.walkcts.ui.main.home.view.reward;

import com.belvabex.ads.reward.model.RewardAd;

import core.ads.reward.RewardCallback;

/**
 * On reward this only runs the base RewardCallback behaviour and adds nothing of its own.
 */
class HostRewardListener extends RewardCallback {
    final HubUpdateCallback callback;

    HostRewardListener(HubUpdateCallback hubUpdateCallback) {
        this.callback = hubUpdateCallback;
    }

    @Override
    public void onAdLoaded(RewardAd adResult) {
        super.onAdLoaded(adResult);
    }
}
