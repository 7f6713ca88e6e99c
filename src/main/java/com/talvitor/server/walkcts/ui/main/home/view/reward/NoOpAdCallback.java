/*
 * Reward callback that ignores the loaded ad; the stored ShowDialogTask is never read in this
 * class.
 */
package com.talvitor.server.walkcts.ui.main.home.view.reward;

import com.belvabex.ads.reward.model.RewardAd;

import core.ads.reward.RewardCallback;

class NoOpAdCallback extends RewardCallback {
    final ShowDialogTask task;

    NoOpAdCallback(ShowDialogTask task) {
        this.task = task;
    }

    @Override
    public void onAdLoaded(RewardAd ad) {
        // no-op
    }
}
