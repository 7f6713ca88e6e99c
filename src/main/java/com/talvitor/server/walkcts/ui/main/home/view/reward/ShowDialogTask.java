/*
 * On confirm in the reward dialog, passes that dialog and a new NoOpAdCallback to a static helper
 * of RewardDialogController; cancel does nothing.
 */
package com.talvitor.server.walkcts.ui.main.home.view.reward;

import com.belvabex.weight.widget.dialog.reward.RewardDialog;
import com.belvabex.weight.dialog.reward.popup.RewardDialog3;

class ShowDialogTask implements RewardDialog3.RewardDialogListener {
    final RewardDialogController controller;
    final RewardDialog rewardDialog;

    @Override
    public void onCancel() {
    }

    ShowDialogTask(RewardDialogController rewardController, RewardDialog rewardDialog) {
        this.controller = rewardController;
        this.rewardDialog = rewardDialog;
    }

    @Override
    public void onConfirm() {
        // A new callback is built on every confirm, each given this listener.
        RewardDialogController.access$4800(this.controller, this.rewardDialog, new NoOpAdCallback(this));
    }
}
