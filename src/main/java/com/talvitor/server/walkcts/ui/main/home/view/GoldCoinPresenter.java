/*
 * Handles the server's answer to a through-train reward claim. On success it turns the granted
 * coins into a float amount, stores it in MMKV, posts to the home header channel, closes the step
 * dialog it was built with and asks the manager to open step three with that amount; a failure
 * leaves everything as it was.
 */
package com.talvitor.server.walkcts.ui.main.home.view;

import android.app.Dialog;

import com.jeremyliao.liveeventbus.LiveEventBus;
import com.lzy.okgo.model.Response;

import app.reward.core.net.compat.CompatLoader;
import app.reward.core.net.compat.coin.CoinInfo;
import base.HomeScenes.app.net.data.ApiResponse;
import base.storage.kv.mmkv.wrapper.util.MmkvStore;

/**
 * The through-train reward is granted: its coins (100000 a yuan) are kept as the train's gold
 * coin, the step dialog closes and step three offers the amount.
 */
class GoldCoinPresenter implements CompatLoader.Callback<CoinInfo> {
    final HomeThroughTrainRewardManager owner;
    final Dialog dialog;

    GoldCoinPresenter(HomeThroughTrainRewardManager owner, Dialog dialog) {
        this.owner = owner;
        this.dialog = dialog;
    }

    @Override
    public void onSuccess(ApiResponse<CoinInfo> response) {
        // With no data nothing is stored, nothing is posted and step three does not open.
        if (response.getData() == null) {
            return;
        }
        // Float division keeps fractions: 250000 coins give 2.5, and 50000 give 0.5.
        float coin = response.getData().getCoin() / 100000f;
        MmkvStore.put("mmkv_user_throuain_reward_record_gold_coin", coin);
        LiveEventBus.get("key_home_header_update", Integer.class).post(133);
        // Dismissing only while the dialog shows and the host activity is alive avoids tearing
        // down a window that is already going away.
        if (dialog != null && dialog.isShowing() && owner.activity != null && !owner.activity.isFinishing()) {
            dialog.dismiss();
        }
        // Step three opens even when the guard above skipped the dismiss.
        HomeThroughTrainRewardManager.accessShowThreeStepDialog(owner, coin);
    }

    @Override
    public void onFailure(Response<String> response) {
    }
}
