package com.belvabex.weight.dialog.reward;

import android.animation.ValueAnimator;

// Animation listener that updates scale values
class ScaleUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    final GoldEggDialog dialog;
    ScaleUpdateListener(GoldEggDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        // The cast assumes a float animator, such as one built with ofFloat. Using the same value
        // on both axes keeps the layout's proportions.
        float scale = (float) animation.getAnimatedValue();
        dialog.doubleButtonLayout.setScaleX(scale);
        dialog.doubleButtonLayout.setScaleY(scale);
    }
}
