/*
 * Shows progress as a count out of five, which the caller refreshes through updateCount. Each tap
 * passes the current count to the listener and leaves the dialog open.
 */
package com.belvabex.weight.dialog.train;

import android.app.Activity;

/**
 * Step two of the through-train: the videos watched so far, updated after each one.
 */
public class TrainTwoStepDialog extends TrainStepDialog {

    public interface Listener {
        void onNext(int watched);

        void onClose(int watched);
    }

    private int count;
    private Listener listener;

    public TrainTwoStepDialog(Activity activity, int count) {
        super(activity);
        titleText.setText("直通车最高8元");
        updateCount(count);
    }

    /**
     * Example: updateCount(5) shows 5/5 and switches the button to the reward label, and any value
     * from 5 up does the same.
     */
    public void updateCount(int count) {
        this.count = count;
        contentText.setText(count + "/5");
        confirmButton.setText(count >= 5 ? "领取奖励" : "继续看视频");
    }

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    @Override
    void onConfirmClick() {
        if (listener != null) {
            listener.onNext(count);
        }
    }

    @Override
    void onCloseClick() {
        if (listener != null) {
            listener.onClose(count);
        }
    }
}
