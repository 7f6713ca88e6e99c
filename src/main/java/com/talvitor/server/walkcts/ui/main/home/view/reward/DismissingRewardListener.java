package com.talvitor.server.walkcts.ui.main.home.view.reward;

import android.app.Dialog;

import com.belvabex.ads.reward.model.AdResult;

import lib.ads.core.AdCallback;

/**
 * Wraps an optional caller callback. On reward it hands the dialog and ad to the controller first,
 * then forwards the same result if a callback was given.
 */
class DismissingRewardListener extends AdCallback {
    final RewardDialogController controller;
    final AdCallback adCallback;
    final Dialog dialog;

    DismissingRewardListener(RewardDialogController rewardController, Dialog dialog, AdCallback adCallback) {
        this.controller = rewardController;
        this.dialog = dialog;
        this.adCallback = adCallback;
    }

    @Override
    public void onAdReward(AdResult adResult) {
        RewardDialogController.access$4500(this.controller, this.dialog, adResult);
        AdCallback adCallback = this.adCallback;
        if (adCallback != null) {
            adCallback.onAdReward(adResult);
        }
    }
}
