/*
 * Handles the coin request after a support-chat reward ad. Success passes the coins and the
 * balance to the activity's reward dialog, and failure shows a retry prompt with this callback
 * wrapped in it.
 */
package com.talvitor.server.walkcts.ui.main.redpack;

import app.reward.core.net.compat.CompatLoader;
import app.reward.core.net.compat.coin.CoinInfo;
import base.HomeScenes.app.net.data.ApiResponse;

import com.belvabex.ads.reward.model.RewardAd;
import com.lzy.okgo.model.Response;

/**
 * Support-chat counterpart of FamilyAdLoadListener: the coin request's success shows the reward
 * dialog, its failure a retry prompt.
 */
class mode implements CompatLoader.Callback<CoinInfo> {
    final SupportChatActivity activity;
    /**
     * The ad is not read here; it stays with this object, which the retry callback receives.
     */
    final RewardAd payload;

    mode(SupportChatActivity activity, RewardAd payload) {
        this.activity = activity;
        this.payload = payload;
    }

    @Override
    public void onSuccess(ApiResponse<CoinInfo> result) {
        // The balance is cast to an int before it goes to the dialog.
        this.activity.showRewardDialog(result.getData().getCoin(), (int) result.getData().getCoinBalance());
    }

    @Override
    public void onFailure(Response<String> response) {
        // Each failure creates a fresh retry callback around this same object.
        this.activity.adManager.showRetry(new SupportAdCallback(this));
    }
}
