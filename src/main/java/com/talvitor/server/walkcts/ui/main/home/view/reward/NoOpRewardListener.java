package com.talvitor.server.walkcts.ui.main.home.view.reward;

import base.adsdk.reward.RewardAdListener;
import com.belvabex.ads.reward.model.RewardAd;

/**
 * The callback is stored, but loaded ads are ignored.
 */
class NoOpRewardListener extends RewardAdListener {
    final WonderfulDialogCallback callback;

    NoOpRewardListener(WonderfulDialogCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onAdLoaded(RewardAd ad) {

    }
}
