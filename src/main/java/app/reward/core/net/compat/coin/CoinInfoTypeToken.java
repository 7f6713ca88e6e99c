package app.reward.core.net.compat.coin;

import base.HomeScenes.app.net.data.ApiResponse;

import com.google.gson.reflect.TypeToken;

/**
 * Subclass keeps the generic ApiResponse<CoinInfo> type readable by Gson at runtime.
 */
class CoinInfoTypeToken
        extends TypeToken<ApiResponse<CoinInfo>> {
    final CoinRewardCallback outer;

    CoinInfoTypeToken(CoinRewardCallback callback) {
        super();
        outer = callback;
    }
}
