/*
 * Fills the shared step frame with the round's opening text and relays show, confirm and close to
 * one optional listener. Neither button dismisses the dialog here, so the listener decides when it
 * closes.
 */
package com.belvabex.weight.dialog.train;

import android.app.Activity;

/**
 * Opens a new through-train round: watch five videos and withdraw up to 8 元.
 */
public class TrainGuideDialog extends TrainStepDialog {

    public interface RequestParams {
        void onDismiss();

        void onConfirm();

        void onShow();
    }

    private RequestParams listener;

    public TrainGuideDialog(Activity activity) {
        super(activity);
        titleText.setText("直通车最高8元");
        contentText.setText("看5个视频，即可微信提现");
        confirmButton.setText("开始");
    }

    public void setListener(RequestParams listener) {
        this.listener = listener;
    }

    @Override
    public void show() {
        // The listener hears onShow only after the base class has shown the window.
        super.show();
        if (listener != null) {
            listener.onShow();
        }
    }

    @Override
    void onConfirmClick() {
        if (listener != null) {
            listener.onConfirm();
        }
    }

    @Override
    void onCloseClick() {
        if (listener != null) {
            listener.onDismiss();
        }
    }
}
