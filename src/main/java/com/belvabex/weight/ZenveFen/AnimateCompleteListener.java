/*
 * Forwards just the end of an animation to the caller's listener. Start, cancel and repeat fall to
 * the adapter's empty defaults.
 */
package com.belvabex.weight.ZenveFen;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

/**
 * Tells the caller of animateToComplete when the bar has reached 100.
 */
class AnimateCompleteListener extends AnimatorListenerAdapter {
    final RewardProgressDialog dialog;
    final Animator.AnimatorListener listener;

    AnimateCompleteListener(RewardProgressDialog rewardProgressDialog, Animator.AnimatorListener listener) {
        this.dialog = rewardProgressDialog;
        this.listener = listener;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        // A null listener means the caller asked for no notice, so the end is dropped.
        if (listener != null) {
            listener.onAnimationEnd(animation);
        }
    }
}
