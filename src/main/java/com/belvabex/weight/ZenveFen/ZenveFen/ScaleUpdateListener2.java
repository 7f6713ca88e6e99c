/*
 * Drives a scale animation on CashRewardDialog's next button, copying each animated frame value to
 * both axes so the button resizes uniformly.
 */
package com.belvabex.weight.ZenveFen.ZenveFen;

import android.animation.ValueAnimator;

class ScaleUpdateListener2 implements ValueAnimator.AnimatorUpdateListener {
    final CashRewardDialog owner;

    ScaleUpdateListener2(CashRewardDialog owner) {
        this.owner = owner;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animator) {
        // The cast requires an animator that produces Float values; any other value type throws
        // ClassCastException here.
        float animatedValue = (Float) animator.getAnimatedValue();
        owner.nextButton.setScaleX(animatedValue);
        owner.nextButton.setScaleY(animatedValue);
    }
}
