package com.talvitor.server.walkcts.ui.main.redpack;

import com.belvabex.ads.core.model.AdInfo;

import base.HomeScenes.app.net.data.ApiResponse;
import common.base.module.reward.api.RewardCallbacks;
import common.base.module.reward.api.coin.CoinReward;
import common.net.http.error.RequestError;

/**
 * Handles the result of the coin request that follows a family-chat reward ad. Success shows the
 * reward dialog, and failure shows a retry prompt.
 */
class FamilyAdLoadListener implements RewardCallbacks.ResultListener<CoinReward> {
    final FamilyChatActivity activity;
    final AdInfo ad;

    FamilyAdLoadListener(FamilyChatActivity activity, AdInfo ad) {
        this.activity = activity;
        this.ad = ad;
    }

    @Override
    public void onAdLoaded(ApiResponse<CoinReward> result) {
        // The cast narrows getRawCoins to int before it reaches the dialog.
        this.activity.showRewardDialog(result.getData().getCoins(), (int) result.getData().getRawCoins());
    }

    @Override
    public void onAdFailed(RequestError error) {
        this.activity.rewardAd.showRetry(new FamilyAdRetryCallback(this));
    }
}
