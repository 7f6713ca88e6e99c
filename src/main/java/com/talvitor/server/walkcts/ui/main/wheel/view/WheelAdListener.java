package com.talvitor.server.walkcts.ui.main.wheel.view;

import android.view.View;

import lib.ad.loader.AdShowListener;

import com.talvitor.server.walkcts.R;
import com.belvabex.ads.listener.model.AdResponse;

/**
 * Hides the same view whether the ad is shown or hidden; when it is shown, the ad is also handed
 * to the wheel.
 */
class WheelAdListener extends AdShowListener {

    final PrizeWheelView wheelView;

    WheelAdListener(PrizeWheelView wheelView) {
        this.wheelView = wheelView;
    }

    @Override
    public void onAdShown(AdResponse adResponse) {
        super.onAdShown(adResponse);
        wheelView.findViewById(R.id.MwMPjWSrZOFE).setVisibility(View.INVISIBLE);
        wheelView.showRewardAd(adResponse);
    }

    @Override
    public void onAdHidden() {
        super.onAdHidden();
        wheelView.findViewById(R.id.MwMPjWSrZOFE).setVisibility(View.INVISIBLE);
    }
}
