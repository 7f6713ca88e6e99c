/*
 * Animator listener that starts a stored ValueAnimator again whenever an animation it watches
 * ends, so attached to that same animator it makes the animator loop.
 */
package com.belvabex.weight.ZenveFen.ZenveFen;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;

class RestartAnimatorListener extends AnimatorListenerAdapter {
    final CashRewardDialog dialog;
    final ValueAnimator animator;

    RestartAnimatorListener(CashRewardDialog dialog, ValueAnimator animator) {
        this.dialog = dialog;
        this.animator = animator;
    }

    public void onAnimationEnd(Animator animation) {
        super.onAnimationEnd(animation);
        this.animator.start();
    }
}
