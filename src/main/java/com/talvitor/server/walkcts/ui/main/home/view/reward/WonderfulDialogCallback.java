/*
 * RewardDialog3 listener for WonderfulRewardManager. Confirming passes the manager, the held
 * dialog and a new NoOpRewardListener wrapping this callback to
 * WonderfulRewardManager.access$4800, and cancelling does nothing.
 */
package com.talvitor.server.walkcts.ui.main.home.view.reward;

/** 奖励弹窗回调，确认时展示广告  */
class WonderfulDialogCallback implements com.belvabex.weight.dialog.reward.popup.RewardDialog3.RewardDialogListener {
    final WonderfulRewardManager manager;
    final com.belvabex.weight.dialog.reward.popup.RewardDialog3 dialog;


    WonderfulDialogCallback(WonderfulRewardManager wonderfulRewardManager, com.belvabex.weight.dialog.reward.popup.RewardDialog3 rewardDialog3) {
        this.manager = wonderfulRewardManager;
        this.dialog = rewardDialog3;
    }


    /**
     * Cancel starts no ad and does not touch the dialog or the manager.
     */
    @Override
    public void onCancel() {

    }


    @Override
    public void onConfirm() {
        //触发广告
        WonderfulRewardManager.access$4800(this.manager, this.dialog, new NoOpRewardListener(this));
    }

}
