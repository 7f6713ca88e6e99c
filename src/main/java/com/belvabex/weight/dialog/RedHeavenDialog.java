/*
 * Fills the shared prompt with its title and text, and closes itself on either button. Only the
 * claim button and the dismissal reach the listener.
 */
package com.belvabex.weight.dialog;

import android.app.Activity;
import android.content.DialogInterface;

import com.belvabex.weight.R;
import com.belvabex.weight.ZenveFen.PromptDialog;

/** "Red packet from heaven" prompt of the home scenes: the claim tells the listener (onClosed), the X only closes. */
public class RedHeavenDialog extends PromptDialog {
    private OnDialogListener listener;

    public RedHeavenDialog(Activity activity) {
        super(activity, R.string.scene_red_heaven_title, activity.getString(R.string.scene_red_heaven_text),
                R.string.scene_prompt_claim);
    }

    public void setListener(OnDialogListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onConfirmClick() {
        // Claim reports onClosed, not onConfirm, then dismisses. The dismissal also fires
        // onDismissed through onDismiss.
        if (listener != null) {
            listener.onClosed();
        }
        dismiss();
    }

    @Override
    protected void onCloseClick() {
        // The X tells the listener nothing directly. It hears only the onDismissed that follows.
        dismiss();
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        if (listener != null) {
            listener.onDismissed();
        }
    }

    public interface OnDialogListener {
        void onDismissed();

        void onClosed();

        void onConfirm();
    }
}
