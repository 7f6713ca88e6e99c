package com.talvitor.server.walkcts.ui.main.fragment;

import base.HomeScenes.app.net.data.ApiResponse;
import base.HomeScenes.app.net.data.reward.RewardData;

import com.google.gson.reflect.TypeToken;

/**
 * Captures the full generic reply type so Gson can parse the nested reward data.
 */
class RewardResponseType extends TypeToken<ApiResponse<RewardData>> {

    final AdRewardController owner;

    RewardResponseType(AdRewardController owner) {
        this.owner = owner;
    }
}
