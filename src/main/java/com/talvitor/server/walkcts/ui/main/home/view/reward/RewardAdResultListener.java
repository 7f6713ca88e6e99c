package com.talvitor.server.walkcts.ui.main.home.view.reward;

import com.jeremyliao.liveeventbus.LiveEventBus;
import com.belvabex.ads.reward.model.AdResult;
import com.belvabex.weight.scenes.ScenesController;

import lib.http.core.error.ApiException;
import lib.net.api.coin.reward.ApiRequest;
import base.HomeScenes.app.net.data.ApiResponse;
import lib.net.api.coin.reward.request.CoinRewardResult;
import base.storage.kv.mmkv.wrapper.util.MmkvStore;

/**
 * Handles the reward report. On success it stores the new balance, refreshes the home header and
 * picks the next dialog.
 */
class RewardAdResultListener implements ApiRequest.Callback<CoinRewardResult> {
    final AdResult adResult;
    final WonderfulRewardManager manager;

    RewardAdResultListener(WonderfulRewardManager wonderfulRewardManager, AdResult adResult) {
        this.manager = wonderfulRewardManager;
        this.adResult = adResult;
    }

    @Override
    public void onSuccess(ApiResponse<CoinRewardResult> response) {
        // The balance is cut to an int before storing. start() later reads this same key.
        int coinBalance = (int) response.getData().getCoinBalance();
        MmkvStore.putInt("mmkv_new_user_gold_coin", coinBalance);
        LiveEventBus.get("key_home_header_update", Integer.class).post(133);
        int rewardRecordProgress = MmkvStore.getInt("mmkv_wonderful_reward_record_progress", 0);
        // Above 1, only the coin threshold matters. With a rate of 0.2, a balance of 20000 opens
        // the gold dialog, while 19999 shows the not-enough dialog with 20000 needed.
        if (rewardRecordProgress > 1) {
            if (coinBalance >= this.manager.rewardGoldRate * 100000.0f) {
                WonderfulRewardManager.access$5000(this.manager, this.manager.rewardGoldRate);
                return;
            } else {
                WonderfulRewardManager.access$5100(this.manager, coinBalance, this.manager.rewardGoldRate * 100000.0f);
                return;
            }
        }
        int rewardAdNum = MmkvStore.getInt("mmkv_wonderful_reward_record_ad_num", 0);
        // Exactly 5 recorded ads shows the loading dialog. Any other count shows the progress
        // dialog.
        if (rewardAdNum == 5) {
            this.manager.showLoadingDialog(response.getData().getAdCount());
        } else {
            WonderfulRewardManager.access$4600(this.manager, response.getData().getAdCount());
        }
    }

    @Override
    public void onFailure(ApiException error) {
        // Resumes the scenes paused before the report was sent.
        ScenesController.setScenesPaused(false);
        this.manager.loader.setRequest(new RewardRetryCallback(this));
    }
}
