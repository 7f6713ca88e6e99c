/*
 * Watches bus events for the login dialog. When an event carries code 104, which the code marks as
 * WeChat login success, it reports a WX_LOGIN_S click, lets the listener confirm and dismisses the
 * dialog.
 */
package com.belvabex.clock.dialog;

import static com.belvabex.clock.event.ClockEventNames.WX_LOGIN;
import static com.belvabex.clock.event.ClockEventNames.WX_LOGIN_S;
import static org.garnorio.base.libanalysis.EventReporter.report;
import static base.common.core.app.context.AppContext.getHandler;

import androidx.lifecycle.Observer;

import com.belvabex.clock.event.ClickEvent;

import core.common.lib.ui.event.BusEvent;

/**
 * 微信登录回调观察
 */
class WxLoginObserver implements Observer<BusEvent> {

    final LoginDialog dialog;

    WxLoginObserver(LoginDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onChanged(final BusEvent wxLoginState) {
        // The body is posted to the app handler rather than run inline, so the dialog is reached
        // from that handler's thread.
        getHandler().post(() -> {
            final int code = wxLoginState.code;
            // 104: 微信登录成功
            if (code == 104) {
                report(new ClickEvent().setEventParam(WX_LOGIN, WX_LOGIN_S, dialog.adEnabled));
                if (dialog.listener != null) {
                    // 微信登录成功
                    dialog.listener.onConfirm();
                }
                dialog.dismiss();
            }
        });

    }
}
