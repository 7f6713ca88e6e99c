package com.belvabex.weight.dialog.reward.popup;

import common.app.base.util.ViewAnimator;

/** Task that animates the progress layout from 0 to the offset. */
class FadeOutTask implements Runnable {

    final RewardDialog dialog;
    final int offset;

    FadeOutTask(RewardDialog owner, int i) {
        dialog = owner;
        offset = i;
    }

    @Override
    public void run() {
        // Same helper RewardDialog uses to bring rewardLayout from -offset to 0; here it goes from
        // 0 to offset.
        ViewAnimator.slide(
            dialog.progressLayout,
            0f,
            offset,
            500L
        );
    }
}
