package com.talvitor.server.walkcts.ui.main.fragment;

import com.belvabex.weight.ZenveFen.ConfirmDialog;

/**
 * Confirm dialog of a gold reward. Either choice closes it; once it is gone the scenes, paused
 * while it showed, run again.
 */
class GoldRewardListener implements ConfirmDialog.ConfirmDialogListener {
    final HomeFragment owner;
    final long gold;
    final ConfirmDialog dialog;

    GoldRewardListener(HomeFragment owner, long gold, ConfirmDialog dialog) {
        this.owner = owner;
        this.gold = gold;
        this.dialog = dialog;
    }

    @Override
    public void onConfirm() {
        dialog.dismiss();
    }

    @Override
    public void onCancel() {
        dialog.dismiss();
    }

    @Override
    public void onDismiss() {
        com.belvabex.weight.scenes.ScenesController.setScenesPaused(false);
    }
}
