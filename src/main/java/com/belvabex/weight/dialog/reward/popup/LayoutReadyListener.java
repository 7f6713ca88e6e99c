/*
 * One-shot layout callback for RewardDialog2: after the coin text is laid out it unregisters
 * itself, then half a second later shows the highlight guide over the coin text and progress bar.
 */
package com.belvabex.weight.dialog.reward.popup;

import common.app.base.infra.thread.DelayedRunner;
import common.guide.highlight.helper.GuideHelper;

import android.view.ViewTreeObserver;

class LayoutReadyListener implements ViewTreeObserver.OnGlobalLayoutListener {
    final RewardDialog2 guide;

    LayoutReadyListener(RewardDialog2 homeScenes) {
        this.guide = homeScenes;
    }

    @Override
    public void onGlobalLayout() {
        guide.coinText.getViewTreeObserver().removeOnGlobalLayoutListener(this);
        DelayedRunner.runDelayed(() -> GuideHelper.getInstance().showGuide(guide.activity, guide.getWindow(), guide.coinText, guide.progressBar1), 500);
    }
}
