/*
 * Hands a loaded reward ad and the captured dialog to RewardAdController.handleAdResult, then
 * forwards the same ad to an optional inner callback.
 */
package com.talvitor.server.walkcts.ui.main.home.view.reward;

import android.app.Dialog;

import com.belvabex.ads.reward.model.RewardAd;

import core.ads.reward.RewardCallback;

class OwnerDialogRewardListener extends RewardCallback {
    final RewardCallback adCallback;
    final Dialog dialog;
    final RewardAdController controller;

    OwnerDialogRewardListener(RewardAdController rewardAdController, Dialog dialog, RewardCallback adCallback) {
        this.controller = rewardAdController;
        this.dialog = dialog;
        this.adCallback = adCallback;
    }

    @Override
    public void onAdLoaded(RewardAd adResult) {
        this.controller.handleAdResult(this.dialog, adResult);
        // The inner callback may be null; it runs only after the controller has handled the ad and
        // dialog.
        RewardCallback adCallback = this.adCallback;
        if (adCallback != null) {
            adCallback.onAdLoaded(adResult);
        }
    }
}
