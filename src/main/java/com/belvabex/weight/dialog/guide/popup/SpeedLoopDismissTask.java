/*
 * Runnable that SpeedLoopDialog posts 50 ms after construction; when run, it plays the dialog's
 * sound through loader.
 */
package com.belvabex.weight.dialog.guide.popup;

import com.belvabex.weight.R;

class SpeedLoopDismissTask implements Runnable {
    final SpeedLoopDialog owner;

    SpeedLoopDismissTask(SpeedLoopDialog speedLoopDialog) {
        owner = speedLoopDialog;
    }

    @Override
    public void run() {
        owner.loader.play(R.raw.ApDUlNjRYJ);
    }
}
