/*
 * A Runnable that the reward dialog posts with a delay. When run, it makes the dialog's close
 * image visible.
 */
package com.belvabex.clock.dialog;

import android.view.View;

class ShowCloseImageTask implements Runnable {
    final RewardDialog dialog;

    ShowCloseImageTask(RewardDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void run() {
        dialog.closeImage.setVisibility(View.VISIBLE);
    }
}
