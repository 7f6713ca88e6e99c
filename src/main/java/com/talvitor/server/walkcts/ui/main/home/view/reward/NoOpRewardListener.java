/*
 * Reward-ad callback that accepts a loaded ad and does nothing with it, so the load result goes no
 * further.
 */
package com.talvitor.server.walkcts.ui.main.home.view.reward;

import core.ads.reward.RewardCallback;
import com.belvabex.ads.reward.model.RewardAd;

class NoOpRewardListener extends RewardCallback {
    final WonderfulDialogCallback callback;

    NoOpRewardListener(WonderfulDialogCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onAdLoaded(RewardAd ad) {

    }
}
