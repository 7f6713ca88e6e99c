package com.belvabex.weight.ZenveFen.ZenveFen;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;

class PulseAnimatorListener extends AnimatorListenerAdapter {
    final PulsingDialog dialog;
    final ValueAnimator animator;

    PulseAnimatorListener(PulsingDialog dialog, ValueAnimator animator) {
        this.dialog = dialog;
        this.animator = animator;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        super.onAnimationEnd(animation);
        animator.start();
    }
}
