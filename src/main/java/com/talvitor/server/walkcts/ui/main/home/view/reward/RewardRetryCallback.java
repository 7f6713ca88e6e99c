/*
 * On confirm, passes the listener's manager and ad result to WonderfulRewardManager.access$4900,
 * the same call made when a closed ad reports a click; cancel does nothing.
 */
package com.talvitor.server.walkcts.ui.main.home.view.reward;

import app.reward.core.net.compat.CompatLoader;

class RewardRetryCallback implements CompatLoader.TipListener {
    final RewardAdResultListener task;

    RewardRetryCallback(RewardAdResultListener task) {
        this.task = task;
    }

    @Override
    public void onConfirm() {
        WonderfulRewardManager.access$4900(task.manager, task.adResult);
    }

    @Override
    public void onCancel() {

    }
}
