package com.belvabex.weight.dialog.reward;

import android.app.Activity;

import com.belvabex.ads.AdCodes;
import com.belvabex.ads.manager.AdManager;
import com.vibranium.lib.ad.BaseAdInfo;
import com.vibranium.lib.loader.source.AdLoadListener;

import base.common.core.app.context.AppContext;

/**
 * Events of the native ad shown in the GoldEggDialog (and the IdiomDialog): once it closes, the
 * next native ad of the same code is loaded for the next dialog.
 */
class NativeAdEventListener implements AdLoadListener {
    final Activity activity;

    NativeAdEventListener(GoldEggDialog dialog) {
        this.activity = dialog.activity;
    }

    NativeAdEventListener(IdiomDialog dialog) {
        this.activity = dialog.activity;
    }

    @Override
    public <AdInfo extends BaseAdInfo> void onAdClosed() {
        AdManager.getInstance(AppContext.getContext())
                .loadAd(AdCodes.getAdCodeForFlag(1, 0), activity, null, 50);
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
