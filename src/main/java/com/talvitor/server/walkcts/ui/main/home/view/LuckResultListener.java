package com.talvitor.server.walkcts.ui.main.home.view;

import com.belvabex.weight.ZenveFen.ZenveFen.WechatCoinDialog;

/**
 * Handles the coin result dialog's buttons. Confirm relabels the run as step type 2 and reopens
 * step one with a zero ad count. Close and cancel do nothing.
 */
class LuckResultListener implements WechatCoinDialog.CoinDialogListener {
    final HomeThroughTrainRewardManager manager;

    LuckResultListener(HomeThroughTrainRewardManager manager) {
        this.manager = manager;
    }

    @Override
    public void onConfirm() {
        manager.stepType = 2;
        HomeThroughTrainRewardManager.accessShowOneStepDialog(manager, 0);
    }

    @Override
    public void onDialogClosed() {
    }

    @Override
    public void onCancel() {
    }
}
