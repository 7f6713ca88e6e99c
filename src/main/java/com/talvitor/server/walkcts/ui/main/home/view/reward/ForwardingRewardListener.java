package com.talvitor.server.walkcts.ui.main.home.view.reward;

import android.app.Dialog;

import base.adsdk.reward.RewardAdListener;
import com.belvabex.ads.reward.model.RewardAd;

/**
 * The manager shows the ad and dismisses the dialog before the optional next listener is notified.
 */
class ForwardingRewardListener extends RewardAdListener {
    final WonderfulRewardManager manager;
    final Dialog dialog;
    final RewardAdListener next;

    ForwardingRewardListener(WonderfulRewardManager manager, Dialog dialog, RewardAdListener next) {
        this.manager = manager;
        this.dialog = dialog;
        this.next = next;
    }

    @Override
    public void onAdLoaded(RewardAd ad) {
        manager.handleAdResult(dialog, ad);
        if (next != null) next.onAdLoaded(ad);
    }
}
