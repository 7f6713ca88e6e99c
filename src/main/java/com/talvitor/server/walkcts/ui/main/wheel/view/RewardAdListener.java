package com.talvitor.server.walkcts.ui.main.wheel.view;

import lib.ad.loader.AdShowListener;

import com.belvabex.ads.listener.model.AdResponse;

/**
 * Once the wheel reward ad is shown, BoxView presents it, and BoxOpenCallback records the open on
 * success.
 */
class RewardAdListener extends AdShowListener {

    final BoxView boxView;

    RewardAdListener(BoxView boxView) {
        this.boxView = boxView;
    }

    @Override
    public void onAdShown(AdResponse adResponse) {
        super.onAdShown(adResponse);
        boxView.showRewardAd(adResponse);
    }

    @Override
    public void onAdHidden() {
        super.onAdHidden();
    }
}
