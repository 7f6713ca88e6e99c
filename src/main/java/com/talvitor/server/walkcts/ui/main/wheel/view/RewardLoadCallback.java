package com.talvitor.server.walkcts.ui.main.wheel.view;

import lib.error.model.common.ErrorInfo;
import lib.net.core.http.api.ApiRequest;
import base.HomeScenes.app.net.data.ApiResponse;
import lib.net.core.http.api.reward.RewardData;

import com.belvabex.ads.listener.model.AdResponse;

/**
 * Result of the coin reward request set up after a box is opened.
 */
class RewardLoadCallback implements ApiRequest.Callback<RewardData> {

    final BoxView boxView;
    final AdResponse rewardAd;

    RewardLoadCallback(BoxView boxView, AdResponse rewardAd) {
        this.boxView = boxView;
        this.rewardAd = rewardAd;
    }

    @Override
    public void onLoadSuccess(ApiResponse<RewardData> apiResponse) {
        // The countdown becomes the dialog text and the coin balance its numeric argument.
        boxView.showCountdownDialog(apiResponse.getData().getCountdown(), apiResponse.getData().getCoinBalance());
    }

    @Override
    public void onLoadFailed(ErrorInfo errorInfo) {
        // On failure only the loader callback is swapped, and no dialog is shown.
        boxView.adHelper.setCallback(new RetryLoadCallback(this));
    }
}
