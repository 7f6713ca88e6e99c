/*
 * Links the guide dialog's next step to the controller: when the guide dialog reports onNext, the
 * held RewardDialogController is asked to show its second guide dialog.
 */
package com.talvitor.server.walkcts.ui.main.home.view.reward;

/**
 * 引导弹窗下一步监听
 */
class GuideNextListener implements com.belvabex.weight.dialog.guide.popup.GuideDialogA.OnNextListener {
    final RewardDialogController controller; //领取the宿主


    /** 构造方法
      * @param rewardController   创建the宿主
     */
    GuideNextListener(RewardDialogController rewardController) {
        this.controller = rewardController;
    }

    
    /** 下一步回调
       */
    @Override
    public void onNext() {
        // 点击下一步时显示领取弹窗
        this.controller.showSecondGuideDialog();
    } // 结束onNext方法

} // 结束GuideNextListener类
