/*
 * Handles the coin grant for the step-two video. On success it stores the new balance in MMKV,
 * posts to the home header channel, dismisses the manager's step-time dialog while the host
 * activity is alive, and then calls the manager's showThreeStepDialog; a failure changes nothing.
 */
package com.talvitor.server.walkcts.ui.main.home.view;

import com.jeremyliao.liveeventbus.LiveEventBus;
import com.lzy.okgo.model.Response;

import app.reward.core.net.compat.CompatLoader;
import app.reward.core.net.compat.coin.CoinInfo;
import base.HomeScenes.app.net.data.ApiResponse;
import base.storage.kv.mmkv.wrapper.util.MmkvStore;

/**
 * The coins for the step-two video are granted: the balance is kept for step three's amount, the
 * header refreshes and step three opens.
 */
class VideoAdListener implements CompatLoader.Callback<CoinInfo> {
    final NewUserRewardManager owner;

    VideoAdListener(NewUserRewardManager owner) {
        this.owner = owner;
    }

    @Override
    public void onSuccess(ApiResponse<CoinInfo> response) {
        // Missing data stops here, so neither the balance nor step three is touched.
        if (response.getData() == null) {
            return;
        }
        // The balance is cast to an int before it is stored, and that int is what later reads of
        // this key get.
        MmkvStore.put("mmkv_record_new_user__gold_coin_num", (int) response.getData().getCoinBalance());
        LiveEventBus.get("key_home_header_update", Integer.class).post(133);
        // The dismiss is skipped when there is no dialog or the host is gone or finishing.
        if (owner.stepTimeDialog != null && owner.hostActivity != null && !owner.hostActivity.isFinishing()) {
            owner.stepTimeDialog.dismiss();
        }
        // Runs whether or not the dismiss above happened.
        owner.showThreeStepDialog();
    }

    @Override
    public void onFailure(Response<String> response) {
    }
}
