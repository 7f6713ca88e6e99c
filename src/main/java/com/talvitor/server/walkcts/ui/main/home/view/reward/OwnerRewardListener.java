package com.talvitor.server.walkcts.ui.main.home.view.reward;

import com.belvabex.ads.reward.model.AdResult;

import lib.ads.core.AdCallback;

/**
 * On reward this only runs the base AdCallback behaviour for the owning controller.
 */
class OwnerRewardListener extends AdCallback {
    final RewardAdController controller;

    OwnerRewardListener(RewardAdController rewardAdController) {
        this.controller = rewardAdController;
    }

    @Override
    public void onAdReward(AdResult adResult) {
        super.onAdReward(adResult);
    }
}
