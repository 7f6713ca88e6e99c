package com.belvabex.weight.widget.dialog.reward;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;

/**
 * Restarts the pulse animator whenever it reports an end.
 */
class PulseRestartListener extends AnimatorListenerAdapter {
    final RewardDialog dialog;
    final ValueAnimator animator;

    PulseRestartListener(RewardDialog dialog, ValueAnimator animator) {
        this.dialog = dialog;
        this.animator = animator;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        super.onAnimationEnd(animation);
        // RewardDialog.onDismiss removes every listener before it cancels, so the end event from
        // that cancel does not restart the pulse.
        animator.start();
    }
}
