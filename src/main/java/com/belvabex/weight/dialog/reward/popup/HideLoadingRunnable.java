/*
 * Swaps a RewardDialog from its reward layout to its progress layout: plays the progress sound,
 * hides one layout, shows the other, and slides the progress layout down from targetValue pixels
 * above over 500 ms.
 */
package com.belvabex.weight.dialog.reward.popup;

import common.app.base.util.ViewAnimator;

import android.view.View;

import com.belvabex.weight.R;

class HideLoadingRunnable implements Runnable {
    final RewardDialog father;
    final int targetValue;

    HideLoadingRunnable(RewardDialog loadingDialog, int targetValue) {
        this.father = loadingDialog;
        this.targetValue = targetValue;
    }

    @Override
    public void run() {
        father.animation.play(R.raw.sound_progress_show);
        father.rewardLayout.setVisibility(View.GONE);
        father.progressLayout.setVisibility(View.VISIBLE);
        ViewAnimator.translateY(father.progressLayout, -targetValue, 0, 500L);
    }
}
