package com.talvitor.server.walkcts.ui.main.home.view.reward;

import base.core.common.reward.task.RetryDialog;

/**
 * Retry shows the same ad again through tracking; close does nothing.
 */
class ShowAdCallback implements RetryDialog.OnRetryListener {
    final RewardListener listener;

    ShowAdCallback(RewardListener listener) {
        this.listener = listener;
    }

    @Override
    public void onRetry() {
        listener.rewardAdController.showAdWithTracking(listener.ad);
    }

    @Override
    public void onClose() {

    }
}
