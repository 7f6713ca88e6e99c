/*
 * Handles the buttons of a RewardDialog2 owned by RewardDialogController. Confirm passes the
 * controller, the dialog and a new RewardAdListener wrapping this callback to
 * RewardDialogController.access$4800, and cancel is empty.
 */
package com.talvitor.server.walkcts.ui.main.home.view.reward;

class RewardDialogConfirmCallback implements com.belvabex.weight.dialog.reward.popup.RewardDialog2.RewardCallback {
    final RewardDialogController controller;
    final com.belvabex.weight.dialog.reward.popup.RewardDialog2 dialog;


    /** 实例化造方法
     * @param rewardController  创建RewardDialogController
     * @param rewardDialog  创建RewardDialog2
     */
    RewardDialogConfirmCallback(RewardDialogController rewardController, com.belvabex.weight.dialog.reward.popup.RewardDialog2 rewardDialog) {
        controller = rewardController;
        dialog = rewardDialog;
    }



    /** 确认时展示广告  */
    @Override
    public void onConfirm() {
        //触发广告
        RewardDialogController.access$4800(controller, dialog, new RewardAdListener(this));
    }

    /**
     * Cancelling the dialog starts no ad and does not touch the controller.
     */
    @Override
    public void onCancel() {
    }
}
