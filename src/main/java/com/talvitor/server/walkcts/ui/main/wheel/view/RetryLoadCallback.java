package com.talvitor.server.walkcts.ui.main.wheel.view;

import app.reward.core.net.compat.CompatLoader;
import app.reward.core.net.compat.coin.CoinInfo;
import base.HomeScenes.app.net.data.ApiResponse;

import com.lzy.okgo.model.Response;

/**
 * The one retry of a failed box coin request: a success goes on as the first request's would;
 * a second failure ends it.
 */
class RetryLoadCallback implements CompatLoader.Callback<CoinInfo> {
    final RewardLoadCallback callback;

    RetryLoadCallback(RewardLoadCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onSuccess(ApiResponse<CoinInfo> response) {
        callback.onSuccess(response);
    }

    @Override
    public void onFailure(Response<String> response) {
    }
}
