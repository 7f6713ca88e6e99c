/*
 * Drives a countdown label. Each tick writes the remaining milliseconds, formatted by
 * MainFragment.formatTime, into the given TextView. On completion it tags the reward view true and
 * replaces the label with the finish text.
 */
package com.talvitor.server.walkcts.ui.main.fragment.home;

import android.annotation.SuppressLint;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.TextView;

class CountDownTextTimer extends CountDownTimer {
    final MainFragment outer;
    final String val$finishText;
    final View val$reWardView;
    final TextView val$timeTv;

    /**
     * j is the total duration and j2 the tick interval, both in milliseconds, passed straight to
     * CountDownTimer.
     */
    CountDownTextTimer(MainFragment rewardDialog, long j, long j2, TextView textView, View view, String str) {
        super(j, j2);
        this.outer = rewardDialog;
        this.val$timeTv = textView;
        this.val$reWardView = view;
        this.val$finishText = str;
    }

    @Override
    public void onFinish() {
        // The tag is set before the text, so a click listener that reads this tag sees the view as
        // claimable.
        this.val$reWardView.setTag(true);
        this.val$timeTv.setText(this.val$finishText);
        cancel();
    }

    @Override
    @SuppressLint("SimpleDateFormat")
    public void onTick(long j) {
        this.val$timeTv.setText(MainFragment.formatTime(this.outer, j));
    }
}
