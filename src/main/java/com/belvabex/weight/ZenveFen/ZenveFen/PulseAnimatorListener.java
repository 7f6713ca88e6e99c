/*
 * Restarts its stored animator every time an animation end is reported, so a pulse that ends or is
 * cancelled begins again. To stop the loop for good, the owner must remove this listener before
 * cancelling.
 */
package com.belvabex.weight.ZenveFen.ZenveFen;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;

import com.belvabex.weight.ZenveFen.BaseDialog;

class PulseAnimatorListener extends AnimatorListenerAdapter {
    final BaseDialog dialog;
    final ValueAnimator animator;

    PulseAnimatorListener(BaseDialog dialog, ValueAnimator animator) {
        this.dialog = dialog;
        this.animator = animator;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        super.onAnimationEnd(animation);
        animator.start();
    }
}
