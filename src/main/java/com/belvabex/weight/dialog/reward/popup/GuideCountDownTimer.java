/*
 * Counts down a fixed span, then posts 132 on the "key_home_guide" bus channel and dismisses the
 * given CoinRewardDialog, ignoring every tick.
 */
package com.belvabex.weight.dialog.reward.popup;

import android.os.CountDownTimer;

import com.jeremyliao.liveeventbus.LiveEventBus;

class GuideCountDownTimer extends CountDownTimer {
    final CoinRewardDialog dialog;

    GuideCountDownTimer(CoinRewardDialog dialog, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.dialog = dialog;
    }

    @Override
    public void onFinish() {
        // Runs once when millisInFuture elapses, unless the timer is cancelled first.
        LiveEventBus.get("key_home_guide", Integer.class).post(132);
        this.dialog.dismiss();
    }

    @Override
    public void onTick(long millisUntilFinished) {
    }
}
