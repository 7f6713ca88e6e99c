/*
 * Turns a loading dialog's finish event into a call to WonderfulRewardManager.access$4600, passing
 * the manager and an amount fixed when the callback was built.
 */
package com.talvitor.server.walkcts.ui.main.home.view.reward;

import com.belvabex.weight.dialog.reward.popup.LoadingDialog;

class DelayedRewardCallback implements LoadingDialog.OnFinishListener {
    final WonderfulRewardManager manager;
    final int amount;

    DelayedRewardCallback(WonderfulRewardManager manager, int amount) {
        this.manager = manager;
        this.amount = amount;
    }

    @Override
    public void onFinish() {
        WonderfulRewardManager.access$4600(manager, amount);
    }
}
