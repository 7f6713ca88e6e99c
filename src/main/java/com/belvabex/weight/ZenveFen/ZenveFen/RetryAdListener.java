/*
 * Reacts to a closed ad by asking AdManager to load another ad for the same ad code, using the
 * owning GoldCoinDialog's activity. Every other load event is ignored, so load failures, shows and
 * clicks have no effect here.
 */
package com.belvabex.weight.ZenveFen.ZenveFen;

import com.belvabex.ads.AdCodes;
import com.belvabex.ads.manager.AdManager;
import com.vibranium.lib.loader.source.AdLoadListener;
import com.vibranium.lib.ad.BaseAdInfo;

import base.common.core.app.context.AppContext;

class RetryAdListener implements AdLoadListener {
    /**
     * Only its activity is read, and only when an ad closes.
     */
    final GoldCoinDialog owner;

    RetryAdListener(GoldCoinDialog owner) {
        this.owner = owner;
    }

    @Override
    public <AdInfo extends BaseAdInfo> void onAdClosed() {
        // Each close triggers exactly one new request, so every ad shown through this listener is
        // followed by a fresh load.
        AdManager.getInstance(AppContext.getContext())
                .loadAd(AdCodes.getAdCodeForFlag(1, 0), owner.activity, null, 50);
    }

    @Override
    public void onAdLoaded(BaseAdInfo ad) {
    }

    @Override
    public <AdInfo extends BaseAdInfo> void onAdShow() {
    }

    @Override
    public void onAdCached(BaseAdInfo ad) {
    }

    @Override
    public void onAdFailed(BaseAdInfo ad, int code) {
    }

    @Override
    public <AdInfo extends BaseAdInfo> void onAdFinished(BaseAdInfo ad, boolean result) {
    }

    @Override
    public <AdInfo extends BaseAdInfo> void onAdClicked() {
    }
}
