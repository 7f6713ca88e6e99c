package com.belvabex.weight.dialog.reward.popup;

import common.app.base.util.ViewAnimator;

/**
 * Slides the dialog's dimView from -dp150 to dp150 over 600 ms, then reposts itself on the
 * dialog's handler. It keeps shaking until its callbacks are removed.
 */
class ShakeTask implements Runnable{
    final RewardDialog CoinRewardDialog;
    final int dp150;

    ShakeTask(RewardDialog CoinRewardDialog, int dp150) {
        this.CoinRewardDialog = CoinRewardDialog;
        this.dp150 = dp150;
    }

    @Override
    public void run() {
        ViewAnimator.slide(CoinRewardDialog.dimView, -dp150, dp150, 600L);
        CoinRewardDialog. handler.postDelayed(this, 600);
    }
}
