/*
 * Counts down the reward dialog's automatic choice: each tick shows the whole seconds left, and
 * when time runs out the dialog closes and the 3-day reward goes to its listener.
 */
package com.belvabex.clock.dialog;

import android.os.CountDownTimer;
import android.view.View;

import com.belvabex.clock.R;

import app.step.core.feature.home.StringFormatter;

class CloseCountDownTimer extends CountDownTimer {
    final RewardDialog dialog;

    CloseCountDownTimer(RewardDialog dialog, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.dialog = dialog;
    }

    @Override
    public void onFinish() {
        //时钟已停
        dialog.dismiss();
        if (dialog.listener != null) {
            // 3天
            dialog.listener.onRewardChosen(3);
        }
    }

    @Override
    public void onTick(long millisUntilFinished) {
        //时钟正在倒计数
        long time = millisUntilFinished / 1000L;
        dialog.countdownText.setText(StringFormatter.format(R.string.ZNWlGbu, time + ""));
        if (time == 0L) {
            dialog.countdownText.setVisibility(View.GONE);
        }
    }
}
