/*
 * Handles the HTTP reply to a coin reward request sent by CoinRewardLoader, clearing the loader's
 * loading flag on every outcome so that a new request can start. A reply counts as success only
 * when it parses into ApiResponse<CoinInfo> with code 200 and non-null data; then the withdraw
 * settings, index and request id are stored, the caller's callback gets the parsed response, and
 * progress is reported. Anything else, including a body that fails to parse, goes to the
 * callback's onFailure with the raw response.
 */
package app.reward.core.net.compat.coin;

import com.lzy.okgo.model.Response;
import base.HomeScenes.app.config.ConfigStore;
import app.reward.core.net.callback.BaseCallback;
import base.HomeScenes.app.net.data.ApiResponse;
import app.reward.core.net.compat.CompatLoader;
import org.garnorio.base.libanalysis.EventReporter;
import app.business.common.coinBalance.UserRecordReporter;
import lib.core.base.event.param.RequestParamBuilder;
import app.step.core.feature.home.PausableExecutor;
import base.storage.kv.mmkv.wrapper.util.MmkvStore;

import com.google.gson.Gson;
import com.jeremyliao.liveeventbus.LiveEventBus;

import java.lang.reflect.Type;

class CoinRewardCallback
        extends BaseCallback<String> {
    final CompatLoader.Callback callback;
    final CoinRewardLoader outer;

    CoinRewardCallback(CoinRewardLoader loader, String url, CompatLoader.Callback resultCallback) {
        super(url);
        outer = loader;
        callback = resultCallback;
    }

    @Override
    public void Kzn(Response<String> response) {
        // Clearing the flag here lets CoinRewardLoader.onRewardResult accept the next request.
        outer.loading = false;
        if (callback != null) {
            callback.onFailure(response);
        }
    }

    @Override
    public void SjTGfUeo(Response<String> response) {
        outer.loading = false;
        // The TypeToken subclass keeps ApiResponse<CoinInfo> so Gson builds CoinInfo as the data.
        Type type = new CoinInfoTypeToken(this).getType();
        ApiResponse result = null;

        // A parse exception leaves result null, so the body is reported as a coin_reward event and
        // the reply falls through to onFailure.
        try {
            result = new Gson().fromJson(response.body(), type);
        } catch (Exception e) {
            EventReporter.report(new RequestParamBuilder().setRequestEventParam("coin_reward", response
                    .body()));
        }

        // For example, a body with code 200 but null data fails this test and goes to onFailure.
        if (result != null && result.getCode() == 200 && result.getData() != null) {
            PausableExecutor.getInstance().execute(new WonderfulDataSaver(this, result));
            ConfigStore.save(((CoinInfo) result.getData()).getWithdrawConfig());
            MmkvStore.put("mmkv_gold_common_index", ((CoinInfo) result.getData()).getCindex());
            MmkvStore.put("mmkv_reward_request_id", ((CoinInfo) result.getData()).getRequestId());

            // The ad count and progress are copied, and key_home_guide receives 0x83, only when
            // the reply carries withdraw settings; otherwise earlier stored values remain.
            if (((CoinInfo) result.getData()).getWithdrawConfig() != null) {
                MmkvStore.put("mmkv_wonderful_reward_record_ad_num", ((CoinInfo) result.getData())
                        .getWithdrawConfig().getAdNum());
                MmkvStore.put("mmkv_wonderful_reward_record_progress", ((CoinInfo) result.getData
                        ()).getWithdrawConfig().getProgress());
                LiveEventBus.get("key_home_guide", Integer.class).post(0x83);
            }

            if (callback != null) {
                callback.onSuccess(result);
            }

            UserRecordReporter.reportWonderfulProgress();
            return;
        }

        if (callback != null) {
            callback.onFailure(response);
        }
    }
}
