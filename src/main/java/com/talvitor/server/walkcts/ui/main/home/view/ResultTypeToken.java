package com.talvitor.server.walkcts.ui.main.home.view;

import base.HomeScenes.app.net.data.ApiResponse;
import base.app.common.net.api.result.RewardResult;

import com.google.gson.reflect.TypeToken;

class ResultTypeToken extends TypeToken<ApiResponse<RewardResult>> {
    final WithdrawRequestCallback owner;

    ResultTypeToken(WithdrawRequestCallback _owner) {
        owner = _owner;
    }
}
