package com.talvitor.server.walkcts.ui.main.home.view;

import com.belvabex.weight.ZenveFen.ZenveFen.WechatCoinDialog;

/**
 * The 0.3 元 payout dialog of step five: either button hands the home page on to its next guide;
 * once it is gone the manager's listener refreshes the home page.
 */
class AmountRewardCallback implements WechatCoinDialog.CoinDialogListener {
    final NewUserRewardManager owner;

    AmountRewardCallback(NewUserRewardManager owner) {
        this.owner = owner;
    }

    @Override
    public void onConfirm() {
        owner.postHomeGuideEvent();
    }

    @Override
    public void onCancel() {
        owner.postHomeGuideEvent();
    }

    @Override
    public void onDialogClosed() {
        if (owner.listener != null) {
            owner.listener.update();
        }
    }
}
