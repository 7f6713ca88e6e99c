package com.talvitor.server.walkcts.ui.main.home.view.reward;

import com.jeremyliao.liveeventbus.LiveEventBus;
import com.belvabex.ads.core.model.AdInfo;
import com.belvabex.weight.scenes.ScenesController;

import base.storage.kv.mmkv.wrapper.util.MmkvStore;
import com.lzy.okgo.model.Response;
import lib.walk.common.net.model.ApiClient;
import base.HomeScenes.app.net.data.ApiResponse;
import lib.walk.common.net.model.reward.RewardResult;

class RewardAdCallback implements ApiClient.ResultCallback<RewardResult> {
    final RewardDialogController controller;
    final AdInfo ad;

    RewardAdCallback(RewardDialogController controller, AdInfo ad) {
        this.controller = controller;
        this.ad = ad;
    }

    @Override
    public void onAdRewarded(ApiResponse<RewardResult> result) {
        // The balance is truncated to int before storing, so 12.9 coins becomes 12.
        int coinBalance = (int) result.getData().getCoinBalance();
        MmkvStore.put("mmkv_new_user_gold_coin", coinBalance);
        LiveEventBus.get("key_home_header_update", Integer.class).post(133);

        int recordProgress = MmkvStore.getInt("mmkv_wonderful_reward_record_progress", 0);
        // The progress check wins: the ad count of 5 only matters while progress is 3 or less.
        if (recordProgress > 3) {
            // rewardAmount converted to coins
            if (coinBalance >= controller.rewardAmount * 100000.0f) {
                controller.showCashReward(controller.rewardAmount);
            } else {
                controller.showCoinsAndCashDialog(coinBalance, controller.rewardAmount * 100000.0f);
            }
        } else if (MmkvStore.getInt("mmkv_wonderful_reward_record_ad_num",
                0) == 5) {
            controller.showAd(result.getData().getReward());
        } else {
            controller.showInterstitialAd(result.getData().getReward());
        }
    }

    @Override
    public void onAdFailed(
            Response error) {
        // Scenes are unpaused before the next load starts.
        ScenesController.setScenesPaused(false);
        // Each failure starts another load, with a handler wrapping this callback.
        controller.adLoader.load(new RewardFailureHandler(this));
    }
}
