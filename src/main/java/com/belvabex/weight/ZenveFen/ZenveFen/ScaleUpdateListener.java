package com.belvabex.weight.ZenveFen.ZenveFen;

import android.animation.ValueAnimator;

/**
 * Applies the value to both axes so the button scales evenly. The animator must be float-valued.
 */
class ScaleUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    final GoldCoinDialog2 host;

    ScaleUpdateListener(GoldCoinDialog2 host) {
        this.host = host;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        float value = (float) animation.getAnimatedValue();
        host.confirmButton.setScaleX(value);
        host.confirmButton.setScaleY(value);
    }
}
