/*
 * Counts down for the gold coin dialog. On each tick it writes the whole seconds left into the
 * dialog's countdown label and hides the label at zero. When time runs out it calls the listener's
 * onConfirm.
 */
package com.belvabex.weight.ZenveFen.ZenveFen;

import android.os.CountDownTimer;
import android.view.View;

import app.step.core.feature.home.StringFormatter;

import com.belvabex.weight.R;

class GoldCoinCountDownTimer extends CountDownTimer {
    final GoldCoinDialog2 dialog;

    GoldCoinCountDownTimer(GoldCoinDialog2 dialog, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.dialog = dialog;
    }

    @Override
    public void onFinish() {
        if (dialog.listener != null) {
            dialog.listener.onConfirm();
        }
    }

    @Override
    public void onTick(long millisUntilFinished) {
        // Integer division truncates, so 5999 ms left shows as 5.
        long second = millisUntilFinished / 1000;
        dialog.countdownText.setText(StringFormatter.format(R.string.CyslQ, second + ""));
        if (second == 0) {
            dialog.countdownText.setVisibility(View.GONE);
        }
    }
}
