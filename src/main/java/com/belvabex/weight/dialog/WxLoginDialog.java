package com.belvabex.weight.dialog;

import android.app.Activity;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.belvabex.weight.R;
import com.belvabex.weight.ZenveFen.BaseDialog;

/** Withdraws go to WeChat: asks the user to sign in with WeChat first (confirm) or close. */
public class WxLoginDialog extends BaseDialog implements View.OnClickListener, DialogInterface.OnCancelListener {
    private RequestParams listener;

    public WxLoginDialog(Activity activity) {
        super(activity, R.style.AvVPwnFAYWSq);
        View view = LayoutInflater.from(activity).inflate(R.layout.dialog_withdraw_prompt, null);
        setContentView(view);
        ((TextView) view.findViewById(R.id.tv_prompt_message)).setText(R.string.withdraw_wx_login);
        view.findViewById(R.id.tv_prompt_confirm).setOnClickListener(this);
        view.findViewById(R.id.tv_prompt_close).setOnClickListener(this);
        setOnCancelListener(this);
    }

    public void setListener(RequestParams listener) {
        this.listener = listener;
    }

    @Override
    public void onClick(View view) {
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
