package com.belvabex.weight.ZenveFen.ZenveFen;

import android.annotation.SuppressLint;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.TextView;

/**
 * Writes host-formatted remaining time on each tick. When finished, it hides the label and calls
 * cancel(), which stops any further callbacks.
 */
class CountdownLabelTimer extends CountDownTimer {
    final ExpiryDialog host;
    final TextView label;

    CountdownLabelTimer(ExpiryDialog host, long millisInFuture, long countDownInterval, TextView label) {
        super(millisInFuture, countDownInterval);
        this.host = host;
        this.label = label;
    }

    CountdownLabelTimer(NewUserGoldCoinDialog dialog, long millisInFuture, long countDownInterval) {
        this(null, millisInFuture, countDownInterval, dialog.countdownText);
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
