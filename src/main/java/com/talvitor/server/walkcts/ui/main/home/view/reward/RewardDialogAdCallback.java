package com.talvitor.server.walkcts.ui.main.home.view.reward;

/**
 * 广告加载回调
 */
class RewardDialogAdCallback extends base.ad.callback.AdLoadCallback {
    final RewardDialogController controller; //领取the宿主

    RewardDialogAdCallback(RewardDialogController rewardController) {
        super();
        this.controller = rewardController;
    }

    /**
     * When the ad loads, only the base class handling runs and the controller is not called.
     */
    @Override
    public void onAdLoaded(com.belvabex.ads.core.request.AdRequest listener) {
        super.onAdLoaded(listener);

    }

}
