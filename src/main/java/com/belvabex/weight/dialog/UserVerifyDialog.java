package com.belvabex.weight.dialog;

import android.app.Activity;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.belvabex.weight.R;
import com.belvabex.weight.ZenveFen.BaseDialog;
import com.belvabex.weight.ZenveFen.DialogActionListener;

/** Asks the user to verify before the withdraw goes on (confirm) or close. */
public class UserVerifyDialog extends BaseDialog implements View.OnClickListener, DialogInterface.OnCancelListener {
    private DialogActionListener listener;

    public UserVerifyDialog(Activity activity) {
        super(activity, R.style.AvVPwnFAYWSq);
        View view = LayoutInflater.from(activity).inflate(R.layout.dialog_withdraw_prompt, null);
        setContentView(view);
        ((TextView) view.findViewById(R.id.tv_prompt_message)).setText(R.string.withdraw_user_verify);
        view.findViewById(R.id.tv_prompt_confirm).setOnClickListener(this);
        view.findViewById(R.id.tv_prompt_close).setOnClickListener(this);
        setOnCancelListener(this);
    }

    public void setListener(DialogActionListener listener) {
        this.listener = listener;
    }

    @Override
    public void onClick(View view) {
        if (listener != null) {
            if (view.getId() == R.id.tv_prompt_confirm) {
                listener.onConfirm();
            } else {
                listener.onCancel();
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

}
