/*
 * Runnable that, when run, calls ViewAnimator.slide on the RewardDialog's rewardLayout from 0 to
 * the stored target, passing 500 as the duration argument.
 */
package com.belvabex.weight.dialog.reward.popup;

import common.app.base.util.ViewAnimator;

class ProgressAnimateTask implements Runnable {
    final RewardDialog dialog;
    final int target;

    ProgressAnimateTask(RewardDialog rewardDialog, int i) {
        this.dialog = rewardDialog;
        this.target = i;
    }

    @Override // java.lang.Runnable
    public void run() {
        ViewAnimator.slide(this.dialog.rewardLayout, 0.0f, this.target, (Long) 500L);
    }
}
