/*
 * Button listener for a TrainContinueDialog that closes the controller's confirmDialog on either
 * choice and, on confirm only, also closes the dialog given at construction.
 */
package com.talvitor.server.walkcts.ui.main.home.view;

import android.app.Dialog;

import com.belvabex.weight.dialog.train.TrainContinueDialog.DialogCallback;

// Dismisses the confirm dialog; on confirm also dismisses the given dialog
class LoadingDialogCallback implements DialogCallback {
    final HomeThroughTrainRewardManager controller;
    final Dialog dialog;

    LoadingDialogCallback(HomeThroughTrainRewardManager controller, Dialog dialog) {
        this.controller = controller;
        this.dialog = dialog;
    }

    @Override
    public void onConfirm() {
        // Returns before any dismiss when the controller's activity is gone or finishing, so
        // neither dialog is touched then.
        if (controller.activity == null || controller.activity.isFinishing()) return;
        controller.confirmDialog.dismiss();
        dialog.dismiss();
    }

    @Override
    public void onCancel() {
        if (controller.activity == null || controller.activity.isFinishing()) return;
        controller.confirmDialog.dismiss();
    }

    @Override
    public void onDismissed() {
    }
}
