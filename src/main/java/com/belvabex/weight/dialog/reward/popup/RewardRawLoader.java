/*
 * Runnable that plays one raw sound resource through the RewardDialog2's sound player each time it
 * runs.
 */
package com.belvabex.weight.dialog.reward.popup;

import com.belvabex.weight.R;

class RewardRawLoader implements Runnable {
    final RewardDialog2 dialog;

    RewardRawLoader(RewardDialog2 rewardDialog2) {
        this.dialog = rewardDialog2;
    }

    @Override
    public void run() {
        this.dialog.soundPlayer.play(R.raw.FymhYpotWbYYue);
    }
}
