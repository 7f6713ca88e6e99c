/*
 * Copies each animated float onto both scale axes of GoldEggDialog2's egg view, so a run from 1.0
 * to 1.1 and back grows and shrinks it evenly.
 */
package com.belvabex.weight.dialog.reward;

import android.animation.ValueAnimator;

class PulseUpdateListener implements ValueAnimator.AnimatorUpdateListener {

    final GoldEggDialog2 dialog;

    PulseUpdateListener(GoldEggDialog2 dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator valueAnimator) {
        float currentValue = (float) valueAnimator.getAnimatedValue();
        dialog.eggView.setScaleX(currentValue);
        dialog.eggView.setScaleY(currentValue);
    }
}
