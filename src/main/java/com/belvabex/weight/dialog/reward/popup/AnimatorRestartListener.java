/*
 * Restarts a given ValueAnimator each time an animation it listens to ends, so the animation
 * loops.
 */
package com.belvabex.weight.dialog.reward.popup;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;

class AnimatorRestartListener extends AnimatorListenerAdapter{
    final RewardDialog3 AnimatedDialog;
    final ValueAnimator animator;

    AnimatorRestartListener(RewardDialog3 AnimatedDialog, ValueAnimator animator) {
        this.AnimatedDialog = AnimatedDialog;
        this.animator = animator;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        super.onAnimationEnd(animation);
        // 动画结束后重新开始
        animator.start();
    }
}
