package com.belvabex.weight.dialog.reward.popup;

import android.animation.ValueAnimator;

/**
 * Applies each animated value from the pulse animator as both X and Y scale of the dialog's next
 * button, so it grows and shrinks evenly.
 */
class ScaleUpdateListener implements ValueAnimator.AnimatorUpdateListener{
    final RewardDialog2 RewardDialog2;

    ScaleUpdateListener(RewardDialog2 RewardDialog2) {
        this.RewardDialog2 = RewardDialog2;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator valueAnimator) {
        // Cast to float holds because startPulse builds the animator with ofFloat.
        float scale = (float) valueAnimator.getAnimatedValue();

        RewardDialog2.nextButton.setScaleX(scale);
        RewardDialog2.nextButton.setScaleY(scale);
    }
}
