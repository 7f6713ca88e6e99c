/*
 * Runnable that, when run, plays the raw reward_sound resource through the soundPlayer field of
 * its RewardDialog3.
 */
package com.belvabex.weight.dialog.reward.popup;

import com.belvabex.weight.R;

class DelayedStartTask implements Runnable {
    final RewardDialog3 dialog;

    DelayedStartTask(RewardDialog3 rewardDialog3) {
        this.dialog = rewardDialog3;
    }

    @Override // java.lang.Runnable
    public void run() {
        this.dialog.soundPlayer.play(R.raw.reward_sound);
    }
}
