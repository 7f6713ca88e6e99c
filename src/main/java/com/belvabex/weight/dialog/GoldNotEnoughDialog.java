/*
 * Shows a message with confirm and close buttons. Subclasses reuse the layout by passing another
 * message resource to the protected constructor. A click tells the listener first and then
 * dismisses. A back-press cancel goes through onCancel, so each way out reaches its own listener
 * method.
 */
package com.belvabex.weight.dialog;

import android.app.Activity;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.belvabex.weight.R;
import com.belvabex.weight.ZenveFen.BaseDialog;

/** The coins are short of the tier: offers a reward video for coins (confirm) or closing. */
public class GoldNotEnoughDialog extends BaseDialog implements View.OnClickListener, DialogInterface.OnCancelListener {
    /**
     * May stay null. Every callback checks it, and a click still closes the dialog without it.
     */
    private RequestParams listener;

    public GoldNotEnoughDialog(Activity activity) {
        this(activity, R.string.withdraw_gold_not_enough);
    }

    /** The same prompt with another message (WxLoginDialog, UserVerifyDialog). */
    protected GoldNotEnoughDialog(Activity activity, int messageRes) {
        // Cancelable is left at its default, so the back key lands in onCancel.
        super(activity, R.style.AvVPwnFAYWSq);
        View view = LayoutInflater.from(activity).inflate(R.layout.dialog_withdraw_prompt, null);
        setContentView(view);
        ((TextView) view.findViewById(R.id.tv_prompt_message)).setText(messageRes);
        view.findViewById(R.id.tv_prompt_confirm).setOnClickListener(this);
        view.findViewById(R.id.tv_prompt_close).setOnClickListener(this);
        setOnCancelListener(this);
    }

    public void setListener(RequestParams listener) {
        this.listener = listener;
    }

    @Override
    public void onClick(View view) {
        // The listener runs before dismiss, so it still sees the dialog showing. The dismiss below
        // runs whether or not a listener is set.
        if (listener != null) {
            if (view.getId() == R.id.tv_prompt_confirm) {
                listener.onConfirm();
            } else {
                listener.onClose();
            }
        }
        dismiss();
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        if (listener != null) {
            listener.onCancel();
        }
    }

    public interface RequestParams {
        void onConfirm();

        void onClose();

        void onCancel();
    }
}
