/*
 * Listener attached by RewardAdController.showRewardDialog; its confirm and cancel handlers are
 * both empty, so closing that dialog either way ends the flow there.
 */
package com.talvitor.server.walkcts.ui.main.home.view.reward;

import com.belvabex.weight.dialog.reward.popup.RewardNotEnoughDialog;

class NoOpCloseCallback implements RewardNotEnoughDialog.OnRewardActionListener {
    final RewardAdController controller;

    NoOpCloseCallback(RewardAdController controller) {
        this.controller = controller;
    }

    @Override
    public void onConfirm() {

    }

    @Override
    public void onCancel() {

    }
}
