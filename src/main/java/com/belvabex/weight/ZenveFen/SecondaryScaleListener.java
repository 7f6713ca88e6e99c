/*
 * Applies each float frame of an animator as both the X and Y scale of the ConfirmDialog's confirm
 * icon, so the icon grows and shrinks evenly about its pivot.
 */
package com.belvabex.weight.ZenveFen;

import android.animation.ValueAnimator;

class SecondaryScaleListener implements ValueAnimator.AnimatorUpdateListener {
    final ConfirmDialog dialog;

    SecondaryScaleListener(ConfirmDialog confirmDialog) {
        this.dialog = confirmDialog;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator valueAnimator) {
        float floatValue = ((Float) valueAnimator.getAnimatedValue()).floatValue();
        this.dialog.confirmIcon.setScaleX(floatValue);
        this.dialog.confirmIcon.setScaleY(floatValue);
    }
}
