package com.belvabex.weight.ZenveFen;

import base.common.core.app.context.AppContext;

import com.belvabex.ads.manager.AdManager;
import com.belvabex.ads.AdCodes;
import com.vibranium.lib.ad.listener.AdEventListener;

/**
 * Only onAdClosed acts. Loads, shows, clicks, errors and completions are all ignored.
 */
class AdLoadCallback implements AdEventListener {
    final CoinRewardDialog dialog;

    AdLoadCallback(CoinRewardDialog adDialog) {
        this.dialog = adDialog;
    }

    @Override
    public <AdInfo extends com.vibranium.lib.model.BaseAdInfo> void onAdClicked() {
    }

    @Override
    public void onAdLoaded(com.vibranium.lib.ad.listener.AdResult adResult) {
    }

    @Override
    public void onAdShown(com.vibranium.lib.ad.listener.AdResult adResult) {
    }

    @Override
    public void onAdError(com.vibranium.lib.ad.listener.AdResult adResult, int i) {
    }

    @Override
    public <AdInfo extends com.vibranium.lib.model.BaseAdInfo> void onAdCompleted(com.vibranium.lib.ad.listener.AdResult adResult, boolean z) {
    }

    @Override
    public <AdInfo extends com.vibranium.lib.model.BaseAdInfo> void onAdStarted() {
    }

    @Override
    public <AdInfo extends com.vibranium.lib.model.BaseAdInfo> void onAdClosed() {
        // Each close immediately requests another ad with AdCode.getAdCode(1, 0), the dialog's
        // coinBalance, no listener and 50.
        AdManager.getInstance(AppContext.getContext()).loadAd(AdCodes.getAdCodeForFlag(1, 0), this.dialog.activity, null, 50);
    }
}
