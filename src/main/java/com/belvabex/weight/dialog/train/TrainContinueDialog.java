/*
 * Reuses the train step layout and fills its texts with the count of videos left. It forwards
 * confirm and close to the listener without dismissing, so the caller decides when to close. A
 * dismiss listener set in the constructor reports each dismissal.
 */
package com.belvabex.weight.dialog.train;

import android.app.Activity;
import android.content.DialogInterface;

/**
 * Asked when a through-train step is closed: only this many videos are left; leaving
 * (confirm) or going on (cancel).
 */
public class TrainContinueDialog extends TrainStepDialog {

    public interface DialogCallback {
        void onConfirm();

        void onCancel();

        void onDismissed();
    }

    private DialogCallback listener;

    public TrainContinueDialog(Activity activity, int remaining) {
        super(activity);
        // With remaining 3, the title reads 再看3个视频即可提现. The count is shown as given, without any
        // check for zero or negative values.
        titleText.setText("再看" + remaining + "个视频即可提现");
        contentText.setText("确定放弃吗？");
        confirmButton.setText("放弃");
        // The anonymous listener reads the field when it fires, so setListener may be called after
        // construction.
        setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                if (listener != null) {
                    listener.onDismissed();
                }
            }
        });
    }

    public void setListener(DialogCallback listener) {
        this.listener = listener;
    }

    @Override
    void onConfirmClick() {
        if (listener != null) {
            listener.onConfirm();
        }
    }

    @Override
    void onCloseClick() {
        // Close reports onCancel, which for this dialog means carrying on, not giving up.
        if (listener != null) {
            listener.onCancel();
        }
    }
}
