/*
 * Intercepts a loaded reward ad. It first hands the dialog and the ad to
 * WonderfulRewardManager.access$4500, then forwards the same ad to a downstream callback if one
 * was supplied.
 */
package com.talvitor.server.walkcts.ui.main.home.view.reward;

import android.app.Dialog;

import core.ads.reward.RewardCallback;
import com.belvabex.ads.reward.model.RewardAd;

class ForwardingRewardListener extends RewardCallback {
    final WonderfulRewardManager manager;
    final Dialog dialog;
    final RewardCallback next;

    ForwardingRewardListener(WonderfulRewardManager manager, Dialog dialog, RewardCallback next) {
        this.manager = manager;
        this.dialog = dialog;
        this.next = next;
    }

    @Override
    public void onAdLoaded(RewardAd ad) {
        WonderfulRewardManager.access$4500(manager, dialog, ad);
        // next may be null, in which case only the manager receives the ad.
        if (next != null) next.onAdLoaded(ad);
    }
}
