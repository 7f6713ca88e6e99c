/*
 * Copies each animated float value of a ValueAnimator into both the X and Y scale of one view, so
 * the view grows and shrinks evenly.
 */
package com.belvabex.weight.ZenveFen.ZenveFen;

import android.animation.ValueAnimator;
import android.view.View;

class ScaleUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    final View confirmButton;

    ScaleUpdateListener(View confirmButton) {
        this.confirmButton = confirmButton;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        float value = (float) animation.getAnimatedValue();
        confirmButton.setScaleX(value);
        confirmButton.setScaleY(value);
    }
}
