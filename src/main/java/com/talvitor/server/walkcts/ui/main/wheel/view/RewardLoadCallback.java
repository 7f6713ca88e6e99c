/*
 * Handles the coin reply that follows a box reward ad. Success shows the countdown dialog with the
 * coin amount and balance; failure replaces the loader's callback with a retry handler wrapping
 * this one.
 */
package com.talvitor.server.walkcts.ui.main.wheel.view;

import app.reward.core.net.compat.CompatLoader;
import app.reward.core.net.compat.coin.CoinInfo;
import com.lzy.okgo.model.Response;
import base.HomeScenes.app.net.data.ApiResponse;

import com.belvabex.ads.reward.model.RewardAd;

class RewardLoadCallback implements CompatLoader.Callback<CoinInfo> {

    final BoxView boxView;
    final RewardAd rewardAd;

    RewardLoadCallback(BoxView boxView, RewardAd rewardAd) {
        this.boxView = boxView;
        this.rewardAd = rewardAd;
    }

    @Override
    public void onSuccess(ApiResponse<CoinInfo> apiResponse) {
        // getData() must be non-null on success, or this throws.
        boxView.showCountdownDialog(apiResponse.getData().getCoin(), apiResponse.getData().getCoinBalance());
    }

    @Override
    public void onFailure(Response<String> errorInfo) {
        // adHelper is already set here, because loadRewardAd creates it before registering this
        // callback.
        boxView.adHelper.setCallback(new RetryLoadCallback(this));
    }
}
