package com.belvabex.weight.dialog.reward;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;

class AnimatorRestartListener extends AnimatorListenerAdapter {

    final GoldEggDialog dialog;
    final ValueAnimator animator;
    private boolean canceled;

    AnimatorRestartListener(GoldEggDialog dialog, ValueAnimator animator) {
        this.dialog = dialog;
        this.animator = animator;
    }

    @Override
    public void onAnimationCancel(Animator animation) {
        super.onAnimationCancel(animation);
        canceled = true;
    }

    /**
     * Starts the held animator again whenever an animation ends, unless it was stopped with
     * cancel().
     */
    @Override
    public void onAnimationEnd(Animator animation) {
        super.onAnimationEnd(animation);
        if (canceled) {
            canceled = false;
            return;
        }
        animator.start();
    }
}
