/*
 * Reacts to a RewardDialog2's buttons for RewardAdController. Confirm asks the controller to load
 * a reward video for the held dialog, with a RewardAdLoadCallback that points back to this
 * callback, and cancel does nothing.
 */
package com.talvitor.server.walkcts.ui.main.home.view.reward;

/**
 * 弹窗回调接口实现类
 * 首页广告弹窗回调
 */
class RewardAdConfirmCallback implements com.belvabex.weight.dialog.reward.popup.RewardDialog2.RewardCallback {

    final RewardAdController controller; // 领取the宿主
    /**
     * This is the dialog whose confirm started the load, and it is passed to loadRewardVideo as
     * is.
     */
    final com.belvabex.weight.dialog.reward.popup.RewardDialog2 dialog; // 领取对象


    // 构造方法
    RewardAdConfirmCallback(RewardAdController rewardAdController, com.belvabex.weight.dialog.reward.popup.RewardDialog2 rewardDialog) {
        this.controller = rewardAdController; // 初始化领取the宿主
        this.dialog = rewardDialog; // 初始化领取对象
    }


    /**
     * 弹窗取消回调实现（空实现）
     */
    @Override
    public void onCancel() {
        // 无需处理
    }



    /**
     * 弹窗确认回调实现
     * 当用户确认时调用
     * 启动广告展示逻辑
     */
    @Override
    public void onConfirm() {
        // 设置广告加载监听器并展示广告
        this.controller.loadRewardVideo(this.dialog, new RewardAdLoadCallback(this));
    } // 结束onConfirm方法

} // 结束RewardAdConfirmCallback类
