package com.talvitor.server.walkcts.ui.main.home.view.reward;

import com.belvabex.weight.dialog.reward.popup.WonderfulResultDialog;

/**
 * Result dialog listener of the second stage; the dialog itself submits the withdraw, so close
 * and next need nothing more here.
 */
class ResultDialogCallback implements WonderfulResultDialog.Listener {
    final RewardAdController controller;

    ResultDialogCallback(RewardAdController controller) {
        this.controller = controller;
    }

    @Override
    public void onCancel() {
    }

    @Override
    public void onConfirm() {
    }
}
