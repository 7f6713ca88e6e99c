package com.belvabex.weight.dialog.reward;

import common.guide.highlight.helper.GuideHelper;

// Lays the highlight guide over the dialog's anchor and progress bar
class AdShowRunnable implements Runnable {
    final AnchorLayoutListener owner;
    AdShowRunnable(AnchorLayoutListener layoutListener) {
        owner = layoutListener;
    }

    @Override
    public void run() {
        // The dialog's fields are read when this runs, so anchorView and progressBar must already
        // be assigned.
        GuideHelper.getInstance().showGuide(
                owner.dialog.activity, owner.dialog.getWindow(), owner.dialog.anchorView, owner.dialog.progressBar);
    }
}
