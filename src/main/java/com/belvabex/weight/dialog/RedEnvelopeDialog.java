/*
 * Fills the shared prompt with the envelope title, the coin text and a claim button. It forwards
 * show, confirm and close to its listener without dismissing. The protected constructor lets
 * subclasses such as ChatGroupDialog swap the title, text and button while keeping the same
 * routing.
 */
package com.belvabex.weight.dialog;

import android.app.Activity;
import android.content.DialogInterface;

import com.belvabex.weight.R;
import com.belvabex.weight.ZenveFen.PromptDialog;

/** Limited-time red envelope of the daily scenes, showing its coins; its listener closes it. */
public class RedEnvelopeDialog extends PromptDialog {
    private RequestParams listener;

    public RedEnvelopeDialog(Activity activity, String coins) {
        // The coins string is formatted into the text resource's placeholder.
        this(activity, R.string.scene_red_envelope_title,
                activity.getString(R.string.scene_red_envelope_text, coins), R.string.scene_prompt_claim);
    }

    protected RedEnvelopeDialog(Activity activity, int title, String text, int button) {
        super(activity, title, text, button);
    }

    public void setListener(RequestParams listener) {
        this.listener = listener;
    }

    /**
     * onDismiss keeps the base class's empty body, so the listener hears nothing when the dialog
     * closes.
     */
    @Override
    public void onShow(DialogInterface dialog) {
        if (listener != null) {
            listener.onShow();
        }
    }

    @Override
    protected void onConfirmClick() {
        if (listener != null) {
            listener.onConfirm();
        }
    }

    @Override
    protected void onCloseClick() {
        // Close is reported as onCancel and the dialog stays up until the listener dismisses it.
        if (listener != null) {
            listener.onCancel();
        }
    }

    public interface RequestParams {
        void onShow();

        void onCancel();

        void onConfirm();
    }
}
