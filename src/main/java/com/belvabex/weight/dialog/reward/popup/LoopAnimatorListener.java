/*
 * Chains animators by starting a held ValueAnimator when the observed animation ends. Attached to
 * animator A with B as the next animator, B starts right after A; if B's listener in turn names A,
 * the two alternate without end.
 */
package com.belvabex.weight.dialog.reward.popup;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;

/** Starts the given animator when the observed animation ends. */
class LoopAnimatorListener extends AnimatorListenerAdapter {

    final RewardDialog2 dialog;
    final ValueAnimator animator;

    LoopAnimatorListener(RewardDialog2 owner, ValueAnimator nextAnimator) {
        super();
        dialog = owner;
        animator = nextAnimator;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        super.onAnimationEnd(animation);
        // Android also calls onAnimationEnd after a cancel, so cancelling the observed animator
        // still starts the next one.
        animator.start();
    }
}
