/*
 * Copies each value a ValueAnimator produces into both the X and Y scale of RewardDialog3's next
 * button, so the button grows and shrinks uniformly.
 */
package com.belvabex.weight.dialog.reward.popup;

import android.animation.ValueAnimator;

class ScaleAnimatorListener implements ValueAnimator.AnimatorUpdateListener {
    final RewardDialog3 dialog;

    ScaleAnimatorListener(RewardDialog3 dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator valueAnimator) {
        // Requires a float-valued animator; other value types fail this cast.
        float floatValue = ((Float) valueAnimator.getAnimatedValue()).floatValue();
        this.dialog.nextButton.setScaleX(floatValue);
        this.dialog.nextButton.setScaleY(floatValue);
    }
}
