/*
 * Reward-ad callback tied to a RewardDialogController. When an ad loads it only calls the parent
 * RewardCallback's onAdLoaded and adds no handling of its own.
 */
package com.talvitor.server.walkcts.ui.main.home.view.reward;

/**
 * 广告加载回调
 */
class RewardDialogAdCallback extends core.ads.reward.RewardCallback {
    final RewardDialogController controller; //领取the宿主

    RewardDialogAdCallback(RewardDialogController rewardController) {
        super();
        this.controller = rewardController;
    }

    @Override
    public void onAdLoaded(com.belvabex.ads.reward.model.RewardAd listener) {
        super.onAdLoaded(listener);

    }

}
