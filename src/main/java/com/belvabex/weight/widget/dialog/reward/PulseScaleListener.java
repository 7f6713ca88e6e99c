/*
 * Applies each animated value of the pulse as both horizontal and vertical scale of the dialog's
 * next-button layout.
 */
package com.belvabex.weight.widget.dialog.reward;

import android.animation.ValueAnimator;

class PulseScaleListener implements ValueAnimator.AnimatorUpdateListener {
    final RewardDialog dialog;

    PulseScaleListener(RewardDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        // The cast holds because the animator is built with ValueAnimator.ofFloat.
        float scale = (float) animation.getAnimatedValue();
        dialog.scaleLayout.setScaleX(scale);
        dialog.scaleLayout.setScaleY(scale);
    }
}
