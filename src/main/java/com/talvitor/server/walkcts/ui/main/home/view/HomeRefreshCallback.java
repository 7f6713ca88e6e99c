/*
 * Dialog listener that sends both the confirm and the cancel of a WithdrawFailDialog to the same
 * NewUserRewardManager call, so either button leads to the home guide event.
 */
package com.talvitor.server.walkcts.ui.main.home.view;

import com.belvabex.weight.ZenveFen.ZenveFen.WithdrawFailDialog;

// Runs the handler's follow-up on both confirm and cancel
class HomeRefreshCallback implements WithdrawFailDialog.WithdrawFailDialogListener {
    final NewUserRewardManager handler;

    HomeRefreshCallback(NewUserRewardManager handler) {
        this.handler = handler;
    }

    @Override
    public void onConfirm() {
        handler.postHomeGuideEvent();
    }

    @Override
    public void onCancel() {
        handler.postHomeGuideEvent();
    }

    /**
     * Dismissal on its own posts nothing.
     */
    @Override
    public void onDismissed() {
    }
}
