/*
 * Handles the server reply to a reward claim: on success it stores the new coin balance, refreshes
 * the home header and picks WonderfulRewardManager's next dialog; on failure it resumes scenes and
 * offers a retry.
 */
package com.talvitor.server.walkcts.ui.main.home.view.reward;

import com.jeremyliao.liveeventbus.LiveEventBus;
import com.belvabex.ads.reward.model.RewardAd;
import com.belvabex.weight.scenes.ScenesController;

import com.lzy.okgo.model.Response;
import app.reward.core.net.compat.CompatLoader;
import base.HomeScenes.app.net.data.ApiResponse;
import app.reward.core.net.compat.coin.CoinInfo;
import base.storage.kv.mmkv.wrapper.util.MmkvStore;

class RewardAdResultListener implements CompatLoader.Callback<CoinInfo> {
    final RewardAd adResult;
    final WonderfulRewardManager manager;

    RewardAdResultListener(WonderfulRewardManager wonderfulRewardManager, RewardAd adResult) {
        this.manager = wonderfulRewardManager;
        this.adResult = adResult;
    }

    @Override
    public void onSuccess(ApiResponse<CoinInfo> response) {
        // The balance is narrowed to int before it is stored and compared.
        int coinBalance = (int) response.getData().getCoinBalance();
        MmkvStore.putInt("mmkv_new_user_gold_coin", coinBalance);
        LiveEventBus.get("key_home_header_update", Integer.class).post(133);
        int rewardRecordProgress = MmkvStore.getInt("mmkv_wonderful_reward_record_progress", 0);
        // Progress above 1 switches to the gold threshold check; with a rate of 0.3 the threshold
        // is 30000, so a balance of 30000 opens the gold dialog and 29999 opens the not-enough
        // dialog with both numbers.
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
        // Otherwise exactly five recorded ads shows the loading dialog, and any other count shows
        // the progress dialog; both get the reply's coin value.
        if (rewardAdNum == 5) {
            this.manager.showLoadingDialog(response.getData().getCoin());
        } else {
            WonderfulRewardManager.access$4600(this.manager, response.getData().getCoin());
        }
    }

    @Override
    public void onFailure(Response<String> error) {
        // Scenes were paused when the claim was sent, so they are resumed before the retry tip
        // appears.
        ScenesController.setScenesPaused(false);
        this.manager.loader.showTipDialog(new RewardRetryCallback(this));
    }
}
