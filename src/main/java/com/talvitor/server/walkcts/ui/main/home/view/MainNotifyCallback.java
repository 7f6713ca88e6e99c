package com.talvitor.server.walkcts.ui.main.home.view;

import com.jeremyliao.liveeventbus.LiveEventBus;
import com.belvabex.weight.ZenveFen.ZenveFen.WechatCoinDialog;

/**
 * Handles a coin dialog's buttons for FloatedPackageView. Confirm shows the package, cancel posts
 * 99 on the key_main_notify bus channel, and closing does nothing.
 */
class MainNotifyCallback implements WechatCoinDialog.CoinDialogListener {
    final FloatedPackageView floatedPackageView;

    MainNotifyCallback(FloatedPackageView floatedPackageView) {
        this.floatedPackageView = floatedPackageView;
    }

    @Override
    public void onConfirm() {
        floatedPackageView.showPackage();
    }

    @Override
    public void onDialogClosed() {
    }

    @Override
    public void onCancel() {
        LiveEventBus.get("key_main_notify", Integer.class).post(99);
    }
}
