package com.talvitor.server.walkcts.ui.main.home.view.reward;

import base.core.common.reward.task.RetryDialog;

/**
 * Retry runs the tracking flow again with the same ad; close does nothing.
 */
class RewardRetryCallback implements RetryDialog.OnRetryListener {
    final RewardAdResultListener task;

    RewardRetryCallback(RewardAdResultListener task) {
        this.task = task;
    }

    @Override
    public void onRetry() {
        task.manager.showAdWithTracking(task.ad);
    }

    @Override
    public void onClose() {

    }
}
