/*
 * Listener for a not-enough-reward dialog whose confirm and cancel handlers are both empty, so
 * neither button leads to any further step from here.
 */
package com.talvitor.server.walkcts.ui.main.home.view.reward;

import com.belvabex.weight.dialog.reward.popup.RewardNotEnoughDialog;

class EmptyDialogCallback implements RewardNotEnoughDialog.OnRewardActionListener {
    final RewardDialogController signInController;

    EmptyDialogCallback(RewardDialogController signInController) {
        this.signInController = signInController;
    }

    @Override
    public void onConfirm() {

    }

    @Override
    public void onCancel() {

    }
}
