package com.talvitor.server.walkcts.ui.main.home.view;

import com.lzy.okgo.model.Response;

import app.reward.core.net.compat.CompatLoader;
import app.reward.core.net.compat.coin.CoinInfo;
import base.HomeScenes.app.net.data.ApiResponse;

/**
 * The retried reward claim: a granted reward goes on as the first claim's would; a second
 * failure ends the attempt.
 */
class RewardDoneCallback implements CompatLoader.Callback<CoinInfo> {
    final RewardResultCallback owner;

    RewardDoneCallback(RewardResultCallback owner) {
        this.owner = owner;
    }

    @Override
    public void onSuccess(ApiResponse<CoinInfo> response) {
        owner.onSuccess(response);
    }

    @Override
    public void onFailure(Response<String> response) {
    }
}
