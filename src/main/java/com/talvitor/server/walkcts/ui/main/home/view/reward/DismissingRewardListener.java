/*
 * Relays a loaded reward ad to RewardDialogController together with the dialog captured at
 * construction, then passes the same ad on to an optional inner callback.
 */
package com.talvitor.server.walkcts.ui.main.home.view.reward;

import android.app.Dialog;

import com.belvabex.ads.reward.model.RewardAd;

import core.ads.reward.RewardCallback;

class DismissingRewardListener extends RewardCallback {
    final RewardDialogController controller;
    final RewardCallback adCallback;
    final Dialog dialog;

    DismissingRewardListener(RewardDialogController rewardController, Dialog dialog, RewardCallback adCallback) {
        this.controller = rewardController;
        this.dialog = dialog;
        this.adCallback = adCallback;
    }

    @Override
    public void onAdLoaded(RewardAd adResult) {
        // The controller is handed the ad first, so the inner callback sees it only afterwards; a
        // null inner callback is skipped.
        RewardDialogController.access$4500(this.controller, this.dialog, adResult);
        RewardCallback adCallback = this.adCallback;
        if (adCallback != null) {
            adCallback.onAdLoaded(adResult);
        }
    }
}
