/*
 * Reward-ad callback that WonderfulRewardManager.start uses when it loads an ad with no dialog; on
 * load it only runs the base RewardCallback behaviour.
 */
package com.talvitor.server.walkcts.ui.main.home.view.reward;

import com.belvabex.ads.reward.model.RewardAd;

import core.ads.reward.RewardCallback;

class HubRewardListener extends RewardCallback {
    final WonderfulRewardManager manager;

    HubRewardListener(WonderfulRewardManager wonderfulRewardManager) {
        this.manager = wonderfulRewardManager;
    }

    @Override
    public void onAdLoaded(RewardAd adResult) {
        super.onAdLoaded(adResult);
    }
}
