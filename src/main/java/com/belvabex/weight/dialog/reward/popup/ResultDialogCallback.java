/*
 * Listener given to the withdraw-fail dialog opened by WonderfulResultDialog.showAmountDialog. All
 * three callbacks have empty bodies, so cancelling, dismissing or confirming that dialog leaves
 * the owner untouched.
 */
package com.belvabex.weight.dialog.reward.popup;

import com.belvabex.weight.ZenveFen.ZenveFen.WithdrawFailDialog;

class ResultDialogCallback implements WithdrawFailDialog.WithdrawFailDialogListener {

    final WonderfulResultDialog owner;

    ResultDialogCallback(WonderfulResultDialog dialog) {
        owner = dialog;
    }

    @Override
    public void onCancel() {

    }

    @Override
    public void onDismissed() {

    }

    @Override
    public void onConfirm() {

    }
}
