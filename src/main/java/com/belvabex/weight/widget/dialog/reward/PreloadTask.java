/*
 * Plays the reward sound once through the dialog's sound player; the dialog's constructor posts it
 * to run after a delay.
 */
package com.belvabex.weight.widget.dialog.reward;

import com.belvabex.weight.R;

class PreloadTask implements Runnable {
    final RewardDialog dialog;

    PreloadTask(RewardDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void run() {
        dialog.soundPlayer.play(R.raw.reward_sound);
    }
}
