/*
 * Countdown for GoldCoinDialog that writes the remaining whole seconds into the host's
 * countdownText on each tick, then calls the host's closeListener.onConfirm when it finishes.
 */
package com.belvabex.weight.ZenveFen.ZenveFen;

import android.os.CountDownTimer;
import android.view.View;

import app.step.core.feature.home.StringFormatter;

import com.belvabex.weight.R;

class CodeCountdownTimer extends CountDownTimer {
    final GoldCoinDialog host;

    CodeCountdownTimer(GoldCoinDialog goldCoinDialog, long j, long j2) {
        super(j, j2);
        host = goldCoinDialog;
    }

    @Override
    public void onFinish() {
        if (host.closeListener != null) {
            host.closeListener.onConfirm();
        }
    }

    @Override
    public void onTick(long j) {
        // Integer division floors the value, e.g. 2500 ms → 2. Under one second this gives 0, and
        // the text is hidden.
        long seconds = j / 1000;
        host.countdownText.setText(StringFormatter.format(R.string.CyslQ, "" + seconds));
        if (seconds == 0) {
            host.countdownText.setVisibility(View.GONE);
        }
    }
}
