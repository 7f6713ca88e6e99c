package com.talvitor.server.walkcts.ui.main.fragment;

import android.view.Gravity;

import com.belvabex.ads.reward.model.RewardAd;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.lzy.okgo.model.Response;
import com.talvitor.server.walkcts.R;

import app.reward.core.net.compat.CompatLoader;
import app.step.core.feature.home.ToastHelper;
import base.HomeScenes.app.net.data.ApiResponse;

/**
 * The coin claim for a watched home video: on success the header shows the new coins and the
 * home data is asked for again; a failure shows the retry toast.
 */
class PendingAction implements CompatLoader.Callback {
    final HomeFragment owner;
    final int action;
    final RewardAd argument;

    PendingAction(HomeFragment owner, int action, RewardAd argument) {
        this.owner = owner;
        this.action = action;
        this.argument = argument;
    }

    @Override
    public void onSuccess(ApiResponse response) {
        if (response != null && response.getCode() == 200) {
            LiveEventBus.get("key_home_header_update", Integer.class).post(133);
            owner.requestHomeData(false);
        } else {
            onFailure(null);
        }
    }

    @Override
    public void onFailure(Response response) {
        ToastHelper.showAt(R.layout.layout_toast_tip, "网络不给力，请稍后重试",
                Gravity.CENTER, 0, 0);
    }
}
