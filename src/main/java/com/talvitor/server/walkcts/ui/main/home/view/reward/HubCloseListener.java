/*
 * When the first-show tip dialog is confirmed, moves WonderfulRewardManager on to its next dialog,
 * which shows the gold rate and ad limit.
 */
package com.talvitor.server.walkcts.ui.main.home.view.reward;

import com.belvabex.weight.dialog.reward.popup.RewardDialog;

class HubCloseListener implements RewardDialog.OnCloseListener {
    final WonderfulRewardManager manager;

    HubCloseListener(WonderfulRewardManager wonderfulRewardManager) {
        this.manager = wonderfulRewardManager;
    }

    @Override
    public void onConfirm() {
        this.manager.showWonderfulRewardDialog();
    }
}
