package com.talvitor.server.walkcts.ui.main.home.view.reward;

/** 奖励弹窗的空实现监听  */
class RewardAdNoopListener implements com.belvabex.weight.dialog.reward.popup.RewardDialog3.RewardDialogListener {
    /**
     * Both buttons of this reward dialog are ignored, so confirming or cancelling starts no ad and
     * no further step.
     */
    final RewardAdController owner; //领取the宿主


    /** 构造方法
      * @param owner 创建the宿主
      */
    RewardAdNoopListener(RewardAdController owner) {
        this.owner = owner;
    }

    
    /** 点击弹窗的取消button  */
    @Override
    public void onCancel() {
        // 无需处理
    }

    /** 弹窗确认button点击回调
     */
    @Override
    public void onConfirm() {
        // 无需处理
    }
} // 结束RewardAdNoopListener类
