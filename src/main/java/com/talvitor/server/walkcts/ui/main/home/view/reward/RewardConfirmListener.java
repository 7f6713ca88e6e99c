/*
 * On confirm in the reward dialog, asks RewardAdController to load a reward video for that dialog
 * with a new host callback; cancel does nothing.
 */
package com.talvitor.server.walkcts.ui.main.home.view.reward;

import com.belvabex.weight.widget.dialog.reward.RewardDialog;
import com.belvabex.weight.dialog.reward.popup.RewardDialog3;

class RewardConfirmListener implements RewardDialog3.RewardDialogListener {
    final RewardAdController controller;
    final RewardDialog rewardDialog;

    @Override
    public void onCancel() {
    }

    RewardConfirmListener(RewardAdController rewardAdController, RewardDialog rewardDialog) {
        this.controller = rewardAdController;
        this.rewardDialog = rewardDialog;
    }

    @Override
    public void onConfirm() {
        // A fresh callback wrapping this listener is built on every confirm.
        this.controller.loadRewardVideo(this.rewardDialog, new RewardAdHostCallback(this));
    }
}
