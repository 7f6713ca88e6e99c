/*
 * Restarts a stored ValueAnimator each time the animation this listener watches ends.
 */
package com.belvabex.weight.dialog.reward;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;

class AnimatorRestartListener extends AnimatorListenerAdapter {

    final GoldEggDialog dialog;
    final ValueAnimator animator;

    AnimatorRestartListener(GoldEggDialog dialog, ValueAnimator animator) {
        this.dialog = dialog;
        this.animator = animator;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        super.onAnimationEnd(animation);
        // End also fires after cancel(), so a canceled animator restarts here unless this listener
        // is removed first.
        animator.start();
    }
}
