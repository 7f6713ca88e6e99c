/*
 * Shows the shared prompt and closes itself on either button after telling the listener. Confirm
 * maps to onConfirm, close maps to onCancel, and every dismissal maps to onDismissed. The
 * protected constructor lets RedSurpriseDialog reuse this routing with its own texts.
 */
package com.belvabex.weight.dialog;

import android.app.Activity;
import android.content.DialogInterface;

import com.belvabex.weight.R;
import com.belvabex.weight.ZenveFen.DialogActionListener;
import com.belvabex.weight.ZenveFen.PromptDialog;

/** Red packet prompt of the home scenes: confirm claims it, close declines; both close it. */
public class RedLimitTimeDialog extends PromptDialog {
    private Callback listener;

    public RedLimitTimeDialog(Activity activity) {
        this(activity, R.string.scene_red_limit_title, activity.getString(R.string.scene_red_limit_text), R.string.scene_prompt_claim);
    }

    protected RedLimitTimeDialog(Activity activity, int title, String text, int button) {
        super(activity, title, text, button);
    }

    public void setListener(Callback listener) {
        this.listener = listener;
    }

    @Override
    protected void onConfirmClick() {
        // Listener first, then dismiss, so a claim yields onConfirm followed by onDismissed.
        if (listener != null) {
            listener.onConfirm();
        }
        dismiss();
    }

    @Override
    protected void onCloseClick() {
        if (listener != null) {
            listener.onCancel();
        }
        dismiss();
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        if (listener != null) {
            listener.onDismissed();
        }
    }

    /**
     * Adds onDismissed to the onConfirm and onCancel this dialog calls through
     * DialogActionListener.
     */
    public interface Callback extends DialogActionListener {
        void onDismissed();
    }
}
