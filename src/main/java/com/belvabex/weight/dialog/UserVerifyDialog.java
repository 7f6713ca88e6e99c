package com.belvabex.weight.dialog;

import android.app.Activity;

import com.belvabex.weight.R;
import com.belvabex.weight.ZenveFen.DialogActionListener;

/** Asks the user to verify before the withdraw goes on (confirm) or close. */
public class UserVerifyDialog extends GoldNotEnoughDialog {

    public UserVerifyDialog(Activity activity) {
        super(activity, R.string.withdraw_user_verify);
    }

    /** Close and cancel both reach the listener's onCancel. */
    public void setListener(final DialogActionListener listener) {
        setListener(new RequestParams() {
            @Override
            public void onConfirm() {
                listener.onConfirm();
            }

            @Override
            public void onClose() {
                listener.onCancel();
            }

            @Override
            public void onCancel() {
                listener.onCancel();
            }
        });
    }
}
