/*
 * When the user goes on from the gold rate and ad limit dialog, opens WonderfulRewardManager's
 * reward dialog, the next step of the first-show chain.
 */
package com.talvitor.server.walkcts.ui.main.home.view.reward;

import com.belvabex.weight.dialog.reward.popup.WonderfulRewardDialog;

class ShowRewardDialogListener implements WonderfulRewardDialog.OnNextListener {
    final WonderfulRewardManager manager;

    ShowRewardDialogListener(WonderfulRewardManager wonderfulRewardManager) {
        this.manager = wonderfulRewardManager;
    }

    @Override
    public void onNext() {
        this.manager.showRewardDialog();
    }
}
