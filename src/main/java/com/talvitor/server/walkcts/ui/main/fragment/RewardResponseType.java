/*
 * Keeps the full ApiResponse<CoinInfo> generic type, so getType() gives Gson the parameterized
 * type despite erasure.
 */
package com.talvitor.server.walkcts.ui.main.fragment;

import base.HomeScenes.app.net.data.ApiResponse;
import app.reward.core.net.compat.coin.CoinInfo;
import app.reward.core.net.compat.coin.CoinRewardLoader;

import com.google.gson.reflect.TypeToken;

class RewardResponseType extends TypeToken<ApiResponse<CoinInfo>> {

    final CoinRewardLoader owner;

    RewardResponseType(CoinRewardLoader owner) {
        this.owner = owner;
    }
}
