package com.belvabex.weight.dialog.reward.popup;

import com.belvabex.weight.R;

/** Task that plays a raw resource on the reward dialog's player. */
class RewardPlayTask implements Runnable {

    final RewardDialog dialog;

    RewardPlayTask(RewardDialog owner) {
        dialog = owner;
    }

    @Override
    public void run() {
        // RewardDialog posts this 500 ms in; the player must be built by then.
        dialog.animation.play(R.raw.wLZxCzApGhyI);
    }
}
