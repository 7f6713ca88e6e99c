/*
 * Applies each float frame of an animator as both the X and Y scale of the CoinRewardDialog's
 * claim button, so the button pulses evenly without changing its proportions.
 */
package com.belvabex.weight.ZenveFen;

import android.animation.ValueAnimator;

class ViewScaleListener implements ValueAnimator.AnimatorUpdateListener {
    final CoinRewardDialog dialog;

    ViewScaleListener(CoinRewardDialog mainDialogScenes) {
        this.dialog = mainDialogScenes;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator valueAnimator) {
        float floatValue = ((Float) valueAnimator.getAnimatedValue()).floatValue();
        this.dialog.claimButton.setScaleX(floatValue);
        this.dialog.claimButton.setScaleY(floatValue);
    }
}
