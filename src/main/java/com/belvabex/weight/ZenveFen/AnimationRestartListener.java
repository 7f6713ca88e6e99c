/*
 * Animator listener that calls start() on its stored ValueAnimator whenever an animation it
 * observes ends, so that animator plays again from the beginning.
 */
package com.belvabex.weight.ZenveFen;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;

class AnimationRestartListener extends AnimatorListenerAdapter {
    final ProgressCountDialog owner;
    final ValueAnimator animator;

    AnimationRestartListener(ProgressCountDialog dialog, ValueAnimator animator) {
        this.owner = dialog;
        this.animator = animator;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        super.onAnimationEnd(animation);
        this.animator.start();
    }
}
