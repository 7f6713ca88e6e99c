package com.talvitor.server.walkcts.ui.main.home.view.reward;

import com.belvabex.ads.core.model.AdInfo;

import lib.ad.listener.SimpleAdListener;

/**
 * Holds the host but adds no behaviour of its own on load.
 */
class RewardAdListener extends SimpleAdListener {
    final RewardDialogConfirmCallback host;

    RewardAdListener(RewardDialogConfirmCallback host) {
        this.host = host;
    }

    @Override
    public void onAdLoaded(AdInfo ad) {
        super.onAdLoaded(ad);
    }
}
