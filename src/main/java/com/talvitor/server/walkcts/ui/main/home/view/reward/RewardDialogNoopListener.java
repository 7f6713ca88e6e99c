/*
 * Listener for a RewardDialog3 used by RewardDialogController whose cancel and confirm handlers
 * are both empty, so neither button causes any controller action, and this class only stores the
 * controller reference.
 */
package com.talvitor.server.walkcts.ui.main.home.view.reward;

/**
 * 奖励弹窗的空实现监听
 */
class RewardDialogNoopListener implements com.belvabex.weight.dialog.reward.popup.RewardDialog3.RewardDialogListener {
    final RewardDialogController controller; //领取the宿主


    /** 初始化造方法
     * @param rewardController   创建Controller
     */
    RewardDialogNoopListener(RewardDialogController rewardController) {
        this.controller = rewardController;
    }


    /** 点击取消button  */
    @Override
    public void onCancel() {
        // 无需处理
    }

    /** 点击确认button  */
    @Override
    public void onConfirm() {
        // 无需处理
    }
}
