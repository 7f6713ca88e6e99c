/*
 * Reward-ad callback that holds a RewardConfirmListener. Its onAdLoaded override is empty and
 * skips the parent's handling, so a loaded ad does nothing here.
 */
package com.talvitor.server.walkcts.ui.main.home.view.reward;

/**
 * 广告加载回调，不做处理
 */
class RewardAdHostCallback extends core.ads.reward.RewardCallback {
    final RewardConfirmListener confirm; //领取the宿主

    RewardAdHostCallback(RewardConfirmListener host) {
        super();
        this.confirm = host;
    }

    @Override
    public void onAdLoaded(com.belvabex.ads.reward.model.RewardAd listener) {
        // do nothing
    }
}
