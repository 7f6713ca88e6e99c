/*
 * Ad callback for the box reward. A loaded ad is passed to the box for display; a failure only
 * runs the parent handling.
 */
package com.talvitor.server.walkcts.ui.main.wheel.view;

import core.ad.reward.AdLoadCallback;

import com.belvabex.ads.reward.model.RewardAd;
import com.vibranium.lib.ad.VibAdError;

class RewardAdListener extends AdLoadCallback {

    final BoxView boxView;

    RewardAdListener(BoxView boxView) {
        this.boxView = boxView;
    }

    @Override
    public void onLoaded(RewardAd adResponse) {
        super.onLoaded(adResponse);
        boxView.showRewardAd(adResponse);
    }

    @Override
    public void onFailed(VibAdError error) {
        super.onFailed(error);
    }
}
