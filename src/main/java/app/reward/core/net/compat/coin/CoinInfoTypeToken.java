package app.reward.core.net.compat.coin;

import app.reward.core.net.compat.BaseResponse;

import com.google.gson.reflect.TypeToken;

/**
 * Subclass keeps the generic BaseResponse<CoinInfo> type readable by Gson at runtime.
 */
class CoinInfoTypeToken
        extends TypeToken<BaseResponse<CoinInfo>> {
    final CoinRewardCallback outer;

    CoinInfoTypeToken(CoinRewardCallback callback) {
        super();
        outer = callback;
    }
}
