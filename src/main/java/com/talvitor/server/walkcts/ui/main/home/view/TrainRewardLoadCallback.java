/*
 * Passes an ad load result into the train reward flow. It first shows the ad through the manager
 * with the stored dialog and toNext, then forwards the same ad to the caller's listener.
 */
package com.talvitor.server.walkcts.ui.main.home.view;

import android.app.Dialog;

import com.belvabex.ads.reward.model.RewardAd;

import core.ad.reward.AdLoadCallback;

class TrainRewardLoadCallback extends AdLoadCallback {
    final HomeThroughTrainRewardManager manager;
    final Dialog dialog;
    final int toNext;
    final AdLoadCallback listener;

    TrainRewardLoadCallback(HomeThroughTrainRewardManager manager, Dialog dialog, int toNext,
            AdLoadCallback listener) {
        this.manager = manager;
        this.dialog = dialog;
        this.toNext = toNext;
        this.listener = listener;
    }

    @Override
    public void onLoaded(RewardAd ad) {
        HomeThroughTrainRewardManager.accessShowRewardAd(manager, dialog, ad, toNext);
        AdLoadCallback callback = listener;
        // The caller's listener is optional. When it is null, only the ad is shown.
        if (callback != null) {
            callback.onLoaded(ad);
        }
    }
}
