/*
 * Runnable posted by GuideDialogA that plays the dialog's sound resource through its SoundPlayer
 * when run.
 */
package com.belvabex.weight.dialog.guide.popup;

import com.belvabex.weight.R;

class GuideALoadTask implements Runnable {
    final GuideDialogA owner;

    GuideALoadTask(GuideDialogA guideDialogA) {
        owner = guideDialogA;
    }

    @Override
    public void run() {
        owner.loader.play(R.raw.Yxrm);
    }
}
