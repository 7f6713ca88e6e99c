package com.belvabex.weight.ZenveFen.ZenveFen;

import android.annotation.SuppressLint;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.TextView;

/**
 * Writes the remaining time, formatted as ExpiryDialog does, on each tick. When finished, it
 * hides the label and calls cancel(), which stops any further callbacks.
 */
class CountdownLabelTimer extends CountDownTimer {
    final NewUserGoldCoinDialog host;
    final TextView label;

    CountdownLabelTimer(NewUserGoldCoinDialog host, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.host = host;
        this.label = host.countdownText;
    }

    @Override
    public void onFinish() {
        label.setVisibility(View.GONE);
        cancel();
    }

    @Override
    @SuppressLint({"SimpleDateFormat"})
    public void onTick(long millisUntilFinished) {
        String formatDuration = ExpiryDialog.formatDuration(millisUntilFinished);
        label.setText(formatDuration);
    }
}
