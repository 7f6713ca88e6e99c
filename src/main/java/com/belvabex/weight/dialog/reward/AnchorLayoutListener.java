package com.belvabex.weight.dialog.reward;

import android.view.ViewTreeObserver;

/**
 * Once the anchor has been laid out, posts AdShowRunnable, which lays the highlight guide over the
 * anchor and the progress bar.
 */
class AnchorLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    final GoldEggDialog dialog;

    AnchorLayoutListener(GoldEggDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onGlobalLayout() {
        // Removed first so the guide is posted once, not on every layout pass.
        dialog.anchorView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
        dialog.anchorView.post(new AdShowRunnable(this));
    }
}
