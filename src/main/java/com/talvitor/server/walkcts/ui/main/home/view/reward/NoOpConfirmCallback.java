/*
 * Dialog listener for WonderfulRewardManager whose confirm and cancel handlers are both empty, so
 * neither dialog action triggers any further call.
 */
package com.talvitor.server.walkcts.ui.main.home.view.reward;

import com.belvabex.weight.dialog.reward.popup.RewardNotEnoughDialog;

class NoOpConfirmCallback implements RewardNotEnoughDialog.OnRewardActionListener {
    final WonderfulRewardManager manager;

    NoOpConfirmCallback(WonderfulRewardManager manager) {
        this.manager = manager;
    }

    @Override
    public void onConfirm() {

    }

    @Override
    public void onCancel() {

    }
}
