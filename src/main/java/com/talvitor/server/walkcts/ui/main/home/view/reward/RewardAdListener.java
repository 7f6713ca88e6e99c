/*
 * Reward-ad callback built around a RewardDialogConfirmCallback host; its one override hands the
 * loaded ad straight to RewardCallback's own onAdLoaded.
 */
package com.talvitor.server.walkcts.ui.main.home.view.reward;

import com.belvabex.ads.reward.model.RewardAd;

import core.ads.reward.RewardCallback;

class RewardAdListener extends RewardCallback {
    final RewardDialogConfirmCallback host;

    RewardAdListener(RewardDialogConfirmCallback host) {
        this.host = host;
    }

    @Override
    public void onAdLoaded(RewardAd ad) {
        super.onAdLoaded(ad);
    }
}
