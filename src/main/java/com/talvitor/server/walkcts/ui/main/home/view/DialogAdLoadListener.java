package com.talvitor.server.walkcts.ui.main.home.view;

import android.app.Dialog;

import com.belvabex.ads.reward.model.RewardAd;
import com.vibranium.lib.ad.VibAdError;

import core.ad.reward.AdLoadCallback;

/**
 * The step's reward ad is loaded: it is shown in place of the step dialog, then the caller's
 * own load callback, if any, hears the result.
 */
class DialogAdLoadListener extends AdLoadCallback {
    final NewUserRewardManager owner;
    final Dialog dialog;
    final int amount;
    final AdLoadCallback request;

    DialogAdLoadListener(NewUserRewardManager owner, Dialog dialog, int amount, AdLoadCallback request) {
        this.owner = owner;
        this.dialog = dialog;
        this.amount = amount;
        this.request = request;
    }

    @Override
    public void onLoaded(RewardAd rewardAd) {
        NewUserRewardManager.accessShowAdThenDismiss(owner, dialog, rewardAd, amount);
        if (request != null) {
            request.onLoaded(rewardAd);
        }
    }

    @Override
    public void onFailed(VibAdError error) {
        if (request != null) {
            request.onFailed(error);
        }
    }
}
