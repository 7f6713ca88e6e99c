/*
 * Update listener that applies each animated value as both the X and Y scale of
 * NewUserGoldCoinDialog's claimButton; the cast requires a float-valued animator.
 */
package com.belvabex.weight.ZenveFen.ZenveFen;

import android.animation.ValueAnimator;

class ScaleUpdateListener3 implements ValueAnimator.AnimatorUpdateListener {
     final NewUserGoldCoinDialog host;

    ScaleUpdateListener3(NewUserGoldCoinDialog newUserGoldCoinDialog) {
        host = newUserGoldCoinDialog;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator scaleAnimator) {
        float v = (Float) scaleAnimator.getAnimatedValue();
        host.claimButton.setScaleX(v);
        host.claimButton.setScaleY(v);
    }
}
