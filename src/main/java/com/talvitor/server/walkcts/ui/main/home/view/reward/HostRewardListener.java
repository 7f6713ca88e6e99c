package com.talvitor.server.walkcts.ui.main.home.view.reward;

import com.belvabex.ads.reward.model.AdResult;

import lib.ads.core.AdCallback;

/**
 * On reward this only runs the base AdCallback behaviour and adds nothing of its own.
 */
class HostRewardListener extends AdCallback {
    final HubUpdateCallback callback;

    HostRewardListener(HubUpdateCallback hubUpdateCallback) {
        this.callback = hubUpdateCallback;
    }

    @Override
    public void onAdReward(AdResult adResult) {
        super.onAdReward(adResult);
    }
}
