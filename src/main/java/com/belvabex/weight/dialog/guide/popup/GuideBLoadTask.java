/*
 * Runnable posted by GuideDialogB that plays the dialog's sound resource through its SoundPlayer
 * when run.
 */
package com.belvabex.weight.dialog.guide.popup;

import com.belvabex.weight.R;

class GuideBLoadTask implements Runnable {
    final GuideDialogB owner;

    GuideBLoadTask(GuideDialogB guideDialogB) {
        owner = guideDialogB;
    }

    @Override
    public void run() {
        owner.loader.play(R.raw.ExBkCZWHSkBhwk);
    }
}
