/*
 * Copies each int frame of an animator into the RewardProgressDialog's progress bar, so an ofInt
 * run from 0 to 100 fills a bar whose max is 100.
 */
package com.belvabex.weight.ZenveFen;

import android.animation.ValueAnimator;

class ProgressUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    final RewardProgressDialog dialog;

    ProgressUpdateListener(RewardProgressDialog rewardProgressDialog) {
        this.dialog = rewardProgressDialog;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator valueAnimator) {
        this.dialog.progressBar.setProgress(((Integer) valueAnimator.getAnimatedValue()).intValue());
    }
}
