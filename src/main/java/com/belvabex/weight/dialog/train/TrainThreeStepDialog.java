/*
 * Shows the amount won and reports taps: confirm calls onNext and then onReward with that amount,
 * while close calls onClose and then dismisses.
 */
package com.belvabex.weight.dialog.train;

import android.app.Activity;

/**
 * Step three of the through-train: the reward won, to be taken.
 */
public class TrainThreeStepDialog extends TrainStepDialog {

    public interface RequestParams {
        void onReward(float taskNum);

        void onNext();

        void onClose();
    }

    private final float coin;
    private RequestParams listener;

    public TrainThreeStepDialog(Activity activity, float coin) {
        super(activity);
        this.coin = coin;
        titleText.setText("恭喜获得");
        // The float is joined as Java prints it, so 0.3f reads 0.3元 and 8f reads 8.0元.
        contentText.setText(coin + "元");
        confirmButton.setText("领取");
    }

    public void setListener(RequestParams listener) {
        this.listener = listener;
    }

    @Override
    void onConfirmClick() {
        // Confirm leaves the dialog open; only close dismisses it, and it does so even with no
        // listener.
        if (listener != null) {
            listener.onNext();
            listener.onReward(coin);
        }
    }

    @Override
    void onCloseClick() {
        if (listener != null) {
            listener.onClose();
        }
        dismiss();
    }
}
