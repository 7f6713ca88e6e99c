/*
 * Applies each float frame of an animator as both the X and Y scale of the ProgressCountDialog's
 * confirm image, so a 0.9–1.0–0.9 run makes it pulse evenly.
 */
package com.belvabex.weight.ZenveFen;

import android.animation.ValueAnimator;

class PulseScaleListener implements ValueAnimator.AnimatorUpdateListener {
    final ProgressCountDialog dialog;

    PulseScaleListener(ProgressCountDialog progressCountDialog) {
        this.dialog = progressCountDialog;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator valueAnimator) {
        float floatValue = ((Float) valueAnimator.getAnimatedValue()).floatValue();
        this.dialog.confirmImage.setScaleX(floatValue);
        this.dialog.confirmImage.setScaleY(floatValue);
    }
}
