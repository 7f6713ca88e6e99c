/*
 * Load callback that RewardAdConfirmCallback passes to loadRewardVideo. It keeps that confirm
 * callback, and when the ad loads it only calls the parent RewardCallback's onAdLoaded.
 */
package com.talvitor.server.walkcts.ui.main.home.view.reward;

/**
 * 广告加载回调
 */
class RewardAdLoadCallback extends core.ads.reward.RewardCallback {
    final RewardAdConfirmCallback callback;

    RewardAdLoadCallback(RewardAdConfirmCallback confirmCallback) {
        super();
        this.callback = confirmCallback;
    }

    @Override
    public void onAdLoaded(com.belvabex.ads.reward.model.RewardAd listener) {
        // 调用父类方法
        super.onAdLoaded(listener);


    } // 结束onAdLoaded方法

} // 结束RewardAdLoadCallback类
