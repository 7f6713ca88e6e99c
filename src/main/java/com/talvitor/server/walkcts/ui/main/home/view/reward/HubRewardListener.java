package com.talvitor.server.walkcts.ui.main.home.view.reward;

import com.belvabex.ads.reward.model.AdResult;

import lib.ads.core.AdCallback;

/**
 * Passed by start() when the dialog helper is cancelable. On reward it only runs the base
 * behaviour.
 */
class HubRewardListener extends AdCallback {
    final WonderfulRewardManager manager;

    HubRewardListener(WonderfulRewardManager wonderfulRewardManager) {
        this.manager = wonderfulRewardManager;
    }

    @Override
    public void onAdReward(AdResult adResult) {
        super.onAdReward(adResult);
    }
}
