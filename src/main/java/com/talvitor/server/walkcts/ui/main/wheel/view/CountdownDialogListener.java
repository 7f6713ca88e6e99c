package com.talvitor.server.walkcts.ui.main.wheel.view;

import com.belvabex.weight.ZenveFen.ConfirmDialog;
import com.jeremyliao.liveeventbus.LiveEventBus;

import base.storage.kv.mmkv.wrapper.util.MmkvStore;

/**
 * The box reward dialog: confirming stores the new coin balance and tells the home header;
 * cancelling only closes it.
 */
class CountdownDialogListener implements ConfirmDialog.ConfirmDialogListener {
    final BoxView boxView;
    final long coinBalance;
    final ConfirmDialog dialog;

    CountdownDialogListener(BoxView boxView, long coinBalance, ConfirmDialog dialog) {
        this.boxView = boxView;
        this.coinBalance = coinBalance;
        this.dialog = dialog;
    }

    @Override
    public void onShow() {
    }

    @Override
    public void onConfirm() {
        MmkvStore.putInt("mmkv_new_user_gold_coin", (int) coinBalance);
        LiveEventBus.get("key_home_header_update", Integer.class).post(133);
        dialog.dismiss();
    }

    @Override
    public void onCancel() {
        dialog.dismiss();
    }
}
