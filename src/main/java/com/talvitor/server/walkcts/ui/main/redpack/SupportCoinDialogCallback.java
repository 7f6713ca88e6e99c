/*
 * Confirm dialog listener for SupportChatActivity's coin reward. Confirming credits coinAmount
 * through access$4800 and then closes the dialog, cancelling only closes it, and onShow is empty.
 */
package com.talvitor.server.walkcts.ui.main.redpack;

import com.belvabex.weight.ZenveFen.ConfirmDialog;

class SupportCoinDialogCallback implements ConfirmDialog.ConfirmDialogListener {
    final SupportChatActivity activity;
    /**
     * Fixed at construction, so every confirm on this listener credits the same amount.
     */
    final int coinAmount;
    final ConfirmDialog dialog;

    @Override // com.belvabex.weight.ZenveFen.ConfirmDialog.ConfirmDialogListener
    public void onShow() {
    }

    SupportCoinDialogCallback(SupportChatActivity supportChatActivity, int amount, ConfirmDialog confirmDialog) {
        this.activity = supportChatActivity;
        this.coinAmount = amount;
        this.dialog = confirmDialog;
    }

    @Override // com.belvabex.weight.ZenveFen.ConfirmDialog.ConfirmDialogListener
    public void onConfirm() {
        // The credit happens before the dialog is closed.
        SupportChatActivity.access$4800(this.activity, this.coinAmount);
        this.dialog.dismiss();
        this.dialog.dismiss();
    }

    @Override // com.belvabex.weight.ZenveFen.ConfirmDialog.ConfirmDialogListener
    public void onCancel() {
        // No coins are credited on cancel.
        this.dialog.dismiss();
    }
}
