package com.talvitor.server.walkcts.ui.main.home.view;

import base.HomeScenes.app.net.data.ApiResponse;
import lib.walk.common.net.model.withdraw.WithdrawData;

import com.google.gson.reflect.TypeToken;

class ResultTypeToken extends TypeToken<ApiResponse<WithdrawData>> {
    final WithdrawRequestCallback owner;

    ResultTypeToken(WithdrawRequestCallback _owner) {
        owner = _owner;
    }
}
