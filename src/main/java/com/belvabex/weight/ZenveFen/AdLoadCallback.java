/*
 * Reacts only when an ad closes; every other callback is left empty. onAdClosed asks the shared
 * AdManager to load the next ad into the same dialog's activity, so a new ad is requested as soon
 * as the current one is gone.
 */
package com.belvabex.weight.ZenveFen;

import base.common.core.app.context.AppContext;

import com.belvabex.ads.manager.AdManager;
import com.belvabex.ads.AdCodes;
import com.vibranium.lib.ad.BaseAdInfo;
import com.vibranium.lib.loader.source.AdLoadListener;

class AdLoadCallback implements AdLoadListener {
    /**
     * Kept only so that onAdClosed can reach the dialog's activity as the load target.
     */
    final CoinRewardDialog dialog;

    AdLoadCallback(CoinRewardDialog adDialog) {
        this.dialog = adDialog;
    }

    @Override
    public <AdInfo extends BaseAdInfo> void onAdClicked() {
    }

    @Override
    public void onAdLoaded(BaseAdInfo adResult) {
    }

    @Override
    public void onAdCached(BaseAdInfo adResult) {
    }

    @Override
    public void onAdFailed(BaseAdInfo adResult, int i) {
    }

    @Override
    public <AdInfo extends BaseAdInfo> void onAdFinished(BaseAdInfo adResult, boolean z) {
    }

    @Override
    public <AdInfo extends BaseAdInfo> void onAdShow() {
    }

    @Override
    public <AdInfo extends BaseAdInfo> void onAdClosed() {
        // The manager is fetched with the app-wide context, but the ad loads into the dialog's own
        // activity, using the flag pair 1, 0 and the final argument 50.
        AdManager.getInstance(AppContext.getContext()).loadAd(AdCodes.getAdCodeForFlag(1, 0), this.dialog.activity, null, 50);
    }
}
