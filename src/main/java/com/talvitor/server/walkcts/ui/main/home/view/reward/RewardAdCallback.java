/*
 * Handles the coin-info reply after a reward ad for RewardDialogController. On success it stores
 * the coin balance, refreshes the home header, then picks the next dialog from the stored record
 * progress and ad count; on failure it unpauses scenes and shows the ad loader's tip dialog.
 */
package com.talvitor.server.walkcts.ui.main.home.view.reward;

import com.jeremyliao.liveeventbus.LiveEventBus;
import com.belvabex.ads.reward.model.RewardAd;
import com.belvabex.weight.scenes.ScenesController;

import base.storage.kv.mmkv.wrapper.util.MmkvStore;
import com.lzy.okgo.model.Response;
import app.reward.core.net.compat.CompatLoader;
import base.HomeScenes.app.net.data.ApiResponse;
import app.reward.core.net.compat.coin.CoinInfo;

class RewardAdCallback implements CompatLoader.Callback<CoinInfo> {
    final RewardDialogController controller;
    final RewardAd ad;

    RewardAdCallback(RewardDialogController controller, RewardAd ad) {
        this.controller = controller;
        this.ad = ad;
    }

    @Override
    public void onSuccess(ApiResponse<CoinInfo> result) {
        // The balance is truncated to an int before it is stored and compared.
        int coinBalance = (int) result.getData().getCoinBalance();
        MmkvStore.put("mmkv_new_user_gold_coin", coinBalance);
        LiveEventBus.get("key_home_header_update", Integer.class).post(133);

        int recordProgress = MmkvStore.getInt("mmkv_wonderful_reward_record_progress", 0);
        // Progress above 3 takes priority over the ad-count check below.
        if (recordProgress > 3) {
            // rewardAmount converted to coins
            if (coinBalance >= controller.rewardAmount * 100000.0f) {
                RewardDialogController.access$5000(controller, controller.rewardAmount);
            } else {
                RewardDialogController.access$5100(controller, coinBalance, controller.rewardAmount * 100000.0f);
            }
        } else if (MmkvStore.getInt("mmkv_wonderful_reward_record_ad_num",
                0) == 5) {
            controller.showSpeedLoopDialog(result.getData().getCoin());
        } else {
            RewardDialogController.access$4600(controller, result.getData().getCoin());
        }
    }

    @Override
    public void onFailure(
            Response<String> error) {
        ScenesController.setScenesPaused(false);
        // Each failure shows the tip dialog; confirming it reports the same ad again.
        controller.adLoader.showTipDialog(new AdShowCallback(this));
    }
}
