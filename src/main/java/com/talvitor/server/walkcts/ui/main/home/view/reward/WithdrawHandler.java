/*
 * Next-step listener for the SpeedLoopDialog that carries a fixed amount. On onNext it passes the
 * RewardDialogController and that amount to RewardDialogController.access$4600.
 */
package com.talvitor.server.walkcts.ui.main.home.view.reward;

/**
 * 提现弹窗监听
 */
class WithdrawHandler implements com.belvabex.weight.dialog.guide.popup.SpeedLoopDialog.OnNextListener {
    final RewardDialogController controller; //领取the宿主
    /**
     * Set once in the constructor, so a given handler always reports the same amount.
     */
    final int amount;


    /** 实例化造方法
     * @param rewardController   创建RewardDialogController
     * @param value  创建value
     */
    WithdrawHandler(RewardDialogController rewardController, int value) {
        this.controller = rewardController;
        this.amount = value;
    }



    /** 监听下一步完成,领取领取值  */
    @Override
    public void onNext() {
        // 处理提现逻辑，传递提现金额
        RewardDialogController.access$4600(this.controller, this.amount);
    } // 结束onNext方法

} // 结束WithdrawHandler类
