/*
 * On confirm, runs RewardAdController.showAdWithTracking again with the listener's stored ad,
 * repeating the tracked show; cancel does nothing.
 */
package com.talvitor.server.walkcts.ui.main.home.view.reward;

import app.reward.core.net.compat.CompatLoader;

class ShowAdCallback implements CompatLoader.TipListener {
    final RewardListener listener;

    ShowAdCallback(RewardListener listener) {
        this.listener = listener;
    }

    @Override
    public void onConfirm() {
        listener.controller.showAdWithTracking(listener.adRequest);
    }

    @Override
    public void onCancel() {

    }
}
