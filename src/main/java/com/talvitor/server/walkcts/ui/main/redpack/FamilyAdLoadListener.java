/*
 * Handles the server's coin-reward result for a family-chat ad. Success opens the activity's
 * reward dialog with the granted coins and the balance. Failure shows a retry prompt whose confirm
 * goes through FamilyAdRetryCallback.
 */
package com.talvitor.server.walkcts.ui.main.redpack;

import com.belvabex.ads.reward.model.RewardAd;
import com.lzy.okgo.model.Response;

import base.HomeScenes.app.net.data.ApiResponse;
import app.reward.core.net.compat.CompatLoader;
import app.reward.core.net.compat.coin.CoinInfo;

class FamilyAdLoadListener implements CompatLoader.Callback<CoinInfo> {
    final FamilyChatActivity activity;
    final RewardAd ad;

    FamilyAdLoadListener(FamilyChatActivity activity, RewardAd ad) {
        this.activity = activity;
        this.ad = ad;
    }

    @Override
    public void onSuccess(ApiResponse<CoinInfo> result) {
        // The balance is narrowed to int before it reaches the dialog.
        this.activity.showRewardDialog(result.getData().getCoin(), (int) result.getData().getCoinBalance());
    }

    @Override
    public void onFailure(Response<String> error) {
        this.activity.rewardAd.showRetry(new FamilyAdRetryCallback(this));
    }
}
