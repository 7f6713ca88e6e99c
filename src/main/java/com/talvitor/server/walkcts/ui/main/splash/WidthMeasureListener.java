/*
 * One-shot layout listener that stores the progress bar's measured width on the activity once
 * layout has run.
 */
package com.talvitor.server.walkcts.ui.main.splash;

import android.view.ViewTreeObserver;

class WidthMeasureListener implements ViewTreeObserver.OnGlobalLayoutListener {

    final SplashActivityNew activity;

    WidthMeasureListener(SplashActivityNew activity) {
        this.activity = activity;
    }

    @Override
    public void onGlobalLayout() {
        // Removed first, so the width is read only on the first layout pass.
        activity.progressBar.getViewTreeObserver().removeGlobalOnLayoutListener(this);
        activity.progressWeight = activity.progressBar.getWidth();
    }
}
