/*
 * Relays the cash reward dialog's button presses to a WonderfulResultDialog by reading and using
 * that dialog's fields directly.
 */
package com.belvabex.weight.dialog.reward.popup;

import com.belvabex.weight.ZenveFen.ZenveFen.CashRewardDialog;
import com.swandroid.ctserun.wxapi.WxApiHelper;

class DialogDismissCallback implements CashRewardDialog.Listener {
    final WonderfulResultDialog dialog;

    DialogDismissCallback(WonderfulResultDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onCancel() {
        // A null or finishing activity skips the dismiss, so cancelling then does nothing at all.
        if (this.dialog.activity != null && !this.dialog.activity.isFinishing()) {
            this.dialog.confirmDialog.dismiss();
        }
    }

    @Override
    public void onConfirm() {
        WonderfulResultDialog dialog = this.dialog;
        // Confirm first starts observing the result with the dialog's own lifecycle owner, then
        // calls WxApiHelper.start.
        dialog.observeResult(dialog.lifecycleOwner);
        WxApiHelper.start();
    }
}
