package com.talvitor.server.walkcts.ui.main.fragment;

import com.belvabex.weight.ZenveFen.ZenveFen.GoldCoinDialog;

/**
 * Step gold-coin dialog of the home: confirming closes it and plays the step reward video;
 * closing only closes it.
 */
class GoldCoinListener implements GoldCoinDialog.CloseListener {
    final HomeFragment owner;
    final GoldCoinDialog dialog;

    GoldCoinListener(HomeFragment owner, GoldCoinDialog dialog) {
        this.owner = owner;
        this.dialog = dialog;
    }

    @Override
    public void close() {
    }

    @Override
    public void onCancel() {
        dialog.dismiss();
    }

    @Override
    public void onConfirm() {
        dialog.dismiss();
        owner.showSpeedLoopDialog(43, null, "home_step");
    }
}
