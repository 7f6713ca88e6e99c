/*
 * Handles the buttons of a RewardDialog2 for WonderfulRewardManager. Confirming passes the
 * manager, the dialog and a new HostRewardListener wrapping this callback to
 * WonderfulRewardManager.access$4800, and cancelling does nothing.
 */
package com.talvitor.server.walkcts.ui.main.home.view.reward;

/** 奖励弹窗回调，确认时展示广告  */
class HubUpdateCallback implements com.belvabex.weight.dialog.reward.popup.RewardDialog2.RewardCallback {


    final WonderfulRewardManager manager;
    final com.belvabex.weight.dialog.reward.popup.RewardDialog2 dialog;

    HubUpdateCallback(WonderfulRewardManager wonderfulRewardManager, com.belvabex.weight.dialog.reward.popup.RewardDialog2 rewardDialog) {
        this.manager = wonderfulRewardManager;
        this.dialog = rewardDialog;
    }


    @Override
    public void onCancel() {

    }


    @Override
    public void onConfirm() {
        //触发广告
        WonderfulRewardManager.access$4800(this.manager, this.dialog, new HostRewardListener(this));
    }

}
