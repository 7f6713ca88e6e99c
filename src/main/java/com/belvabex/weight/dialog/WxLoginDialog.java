package com.belvabex.weight.dialog;

import android.app.Activity;

import com.belvabex.weight.R;

/** Withdraws go to WeChat: asks the user to sign in with WeChat first (confirm) or close. */
public class WxLoginDialog extends GoldNotEnoughDialog {

    public WxLoginDialog(Activity activity) {
        super(activity, R.string.withdraw_wx_login);
    }

    public interface RequestParams extends GoldNotEnoughDialog.RequestParams {
    }
}
