/*
 * Starts the given ValueAnimator again whenever the animation it listens to ends, keeping a
 * GoldEggDialog2 animation looping.
 */
package com.belvabex.weight.dialog.reward;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;

// Restart animation loop
class RestartAnimatorListener extends AnimatorListenerAdapter {
    final GoldEggDialog2 owner;
    final ValueAnimator animator;

    RestartAnimatorListener(GoldEggDialog2 dialog, ValueAnimator animator) {
        owner = dialog;
        this.animator = animator;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        super.onAnimationEnd(animation);
        // cancel() also fires this, so the listener must be removed before cancel() to stop the
        // loop.
        animator.start(); }
}
