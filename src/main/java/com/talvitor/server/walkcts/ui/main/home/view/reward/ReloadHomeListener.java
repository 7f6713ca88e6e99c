/*
 * Next-button listener for the guide dialog that asks RewardDialogController to show its coin
 * reward dialog when the user moves on.
 */
package com.talvitor.server.walkcts.ui.main.home.view.reward;

import com.belvabex.weight.dialog.guide.popup.GuideDialogB;

class ReloadHomeListener implements GuideDialogB.OnNextListener {
    final RewardDialogController controller;

    ReloadHomeListener(RewardDialogController rewardController) {
        this.controller = rewardController;
    }

    @Override
    public void onNext() {
        this.controller.showCoinRewardDialog();
    }
}
