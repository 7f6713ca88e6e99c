/*
 * Runs on PausableExecutor to save the reply's withdraw settings as JSON under
 * mmkv_wonderful_data; a reply without them leaves any value saved earlier in place. It assumes
 * the response data is a CoinInfo.
 */
package app.reward.core.net.compat.coin;

import base.storage.kv.mmkv.wrapper.util.MmkvStore;
import base.HomeScenes.app.net.data.ApiResponse;

import com.google.gson.Gson;

class WonderfulDataSaver
        implements Runnable {
    final ApiResponse response;
    final CoinRewardCallback outer;

    WonderfulDataSaver(CoinRewardCallback callback, ApiResponse coinResponse) {
        super();
        outer = callback;
        response = coinResponse;
    }

    @Override
    public void run() {
        if (((CoinInfo) response.getData()).getWithdrawConfig() != null) {
            MmkvStore.put("mmkv_wonderful_data", new Gson().toJson(((CoinInfo) response.getData())
                    .getWithdrawConfig()));
        }
    }
}
