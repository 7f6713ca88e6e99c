/*
 * Starts the given ValueAnimator again each time an animation it listens to ends, keeping an
 * IdiomDialog pulse looping.
 */
package com.belvabex.weight.dialog.reward;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;

// Pulse animation loop
class PulseAnimatorListener extends AnimatorListenerAdapter{
    final IdiomDialog owner;
    final ValueAnimator animator;

    PulseAnimatorListener(IdiomDialog dialog, ValueAnimator animator) {
        owner = dialog;
        this.animator = animator;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        super.onAnimationEnd(animation);
        // cancel() also ends the animation, so the animation restarts unless this listener is
        // removed first.
        animator.start();
    }
}
