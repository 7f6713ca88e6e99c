package com.talvitor.server.walkcts.ui.main.home.view.reward;

import com.belvabex.ads.reward.model.RewardAd;

import core.ads.reward.RewardCallback;

/**
 * On reward this only runs the base RewardCallback behaviour for the owning controller.
 */
class OwnerRewardListener extends RewardCallback {
    final RewardAdController controller;

    OwnerRewardListener(RewardAdController rewardAdController) {
        this.controller = rewardAdController;
    }

    @Override
    public void onAdLoaded(RewardAd adResult) {
        super.onAdLoaded(adResult);
    }
}
