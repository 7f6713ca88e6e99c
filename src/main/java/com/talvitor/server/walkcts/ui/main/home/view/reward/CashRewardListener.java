package com.talvitor.server.walkcts.ui.main.home.view.reward;

import com.belvabex.weight.dialog.reward.popup.WonderfulResultDialog;

/**
 * Result dialog listener of the third stage; the dialog itself submits the withdraw, so close
 * and next need nothing more here.
 */
class CashRewardListener implements WonderfulResultDialog.Listener {
    final RewardDialogController controller;

    CashRewardListener(RewardDialogController controller) {
        this.controller = controller;
    }

    @Override
    public void onCancel() {
    }

    @Override
    public void onConfirm() {
    }
}
