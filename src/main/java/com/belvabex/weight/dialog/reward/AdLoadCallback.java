package com.belvabex.weight.dialog.reward;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

/**
 * The egg's one-shot Lottie effect, played by AdLoadRunnable: the view is hidden once it ends.
 */
class AdLoadCallback extends AnimatorListenerAdapter {
    final AdLoadRunnable owner;

    AdLoadCallback(AdLoadRunnable owner) {
        this.owner = owner;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        owner.owner.animationView.setVisibility(View.GONE);
    }
}
