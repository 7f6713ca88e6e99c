package com.talvitor.server.walkcts.ui.main.home.view.reward;

import android.app.Dialog;

import com.belvabex.ads.reward.model.AdResult;

import lib.ads.core.AdCallback;

/**
 * Wraps an optional caller callback. On reward the controller gets the dialog and ad before the
 * caller, and a null callback is skipped.
 */
class OwnerDialogRewardListener extends AdCallback {
    final AdCallback adCallback;
    final Dialog dialog;
    final RewardAdController controller;

    OwnerDialogRewardListener(RewardAdController rewardAdController, Dialog dialog, AdCallback adCallback) {
        this.controller = rewardAdController;
        this.dialog = dialog;
        this.adCallback = adCallback;
    }

    @Override
    public void onAdReward(AdResult adResult) {
        RewardAdController.access$4300(this.controller, this.dialog, adResult);
        AdCallback adCallback = this.adCallback;
        if (adCallback != null) {
            adCallback.onAdReward(adResult);
        }
    }
}
