package com.belvabex.weight.dialog.train;

import android.app.Activity;

/**
 * Step one of the through-train: how many of the five videos are watched. Next asks for the
 * reward once all five are watched, else for the next video.
 */
public class TrainOneStepDialog extends TrainStepDialog {

    public interface RequestParams {
        void onClose();

        void onNext(boolean isReward);

        void onShow();
    }

    private final int watched;
    private RequestParams listener;

    public TrainOneStepDialog(Activity activity, int watched) {
        super(activity);
        this.watched = watched;
        titleText.setText("直通车最高8元");
        contentText.setText(watched + "/5");
        confirmButton.setText(watched >= 5 ? "领取奖励" : "看视频");
    }

    public void setListener(RequestParams listener) {
        this.listener = listener;
    }

    @Override
    public void show() {
        super.show();
        if (listener != null) {
            listener.onShow();
        }
    }

    @Override
    void onConfirmClick() {
        if (listener != null) {
            listener.onNext(watched >= 5);
        }
    }

    @Override
    void onCloseClick() {
        if (listener != null) {
            listener.onClose();
        }
    }
}
