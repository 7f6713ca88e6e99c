/*
 * Ad callback for the prize wheel. It hides the view with id MwMPjWSrZOFE whether the ad loads or
 * fails, and a loaded ad is passed to the wheel for display.
 */
package com.talvitor.server.walkcts.ui.main.wheel.view;

import android.view.View;

import core.ad.reward.AdLoadCallback;

import com.talvitor.server.walkcts.R;
import com.belvabex.ads.reward.model.RewardAd;
import com.vibranium.lib.ad.VibAdError;

class WheelAdListener extends AdLoadCallback {

    final PrizeWheelView wheelView;

    WheelAdListener(PrizeWheelView wheelView) {
        this.wheelView = wheelView;
    }

    @Override
    public void onLoaded(RewardAd adResponse) {
        super.onLoaded(adResponse);
        // Hidden before the ad is shown, and in onFailed too, so it does not stay visible after
        // the request ends.
        wheelView.findViewById(R.id.MwMPjWSrZOFE).setVisibility(View.INVISIBLE);
        wheelView.showRewardAd(adResponse);
    }

    @Override
    public void onFailed(VibAdError error) {
        super.onFailed(error);
        wheelView.findViewById(R.id.MwMPjWSrZOFE).setVisibility(View.INVISIBLE);
    }
}
