/*
 * Animator listener that starts loopAnimator again each time an animation it watches ends, so a
 * finite run keeps cycling; it also holds the owning CoinRewardDialog.
 */
package com.belvabex.weight.ZenveFen;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;

class LoopOnEndListener extends AnimatorListenerAdapter {
    final ValueAnimator loopAnimator;
    final CoinRewardDialog dialog;

    LoopOnEndListener(CoinRewardDialog coinBannerDialog, ValueAnimator valueAnimator) {
        this.dialog = coinBannerDialog;
        this.loopAnimator = valueAnimator;
    }

    @Override
    public void onAnimationEnd(Animator animator) {
        super.onAnimationEnd(animator);
        // The super call runs first, and then the restart begins a new run from the first value.
        this.loopAnimator.start();
    }
}
