/*
 * Copies the animator's current value into both scale axes of one view, the double button of
 * GoldEggDialog or the confirm button of IdiomDialog.
 */
package com.belvabex.weight.dialog.reward;

import android.animation.ValueAnimator;
import android.view.View;

// Animation listener that updates scale values
class ScaleUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    final View target;
    ScaleUpdateListener(GoldEggDialog dialog) {
        this.target = dialog.doubleButtonLayout;
    }

    ScaleUpdateListener(IdiomDialog dialog) {
        this.target = dialog.confirmButton;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        // The cast needs a float-valued animator such as ValueAnimator.ofFloat; an int animator
        // would throw ClassCastException.
        float scale = (float) animation.getAnimatedValue();
        target.setScaleX(scale);
        target.setScaleY(scale);
    }
}
