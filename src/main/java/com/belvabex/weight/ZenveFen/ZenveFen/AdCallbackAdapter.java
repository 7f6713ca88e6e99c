package com.belvabex.weight.ZenveFen.ZenveFen;

import base.common.core.app.context.AppContext;

import com.belvabex.ads.AdCodes;
import com.belvabex.ads.manager.AdManager;
import android.app.Activity;

import com.vibranium.lib.ad.BaseAdInfo;
import com.vibranium.lib.loader.source.AdLoadListener;

/**
 * Only the close callback has an effect: it requests a new ad of the same type
 * for the host's activity. Every callback taking an adError, and clicks, are ignored.
 */
class AdCallbackAdapter implements AdLoadListener {
    final Activity activity;

    AdCallbackAdapter(NewUserGoldCoinDialog host) {
        this.activity = host.activity;
    }

    AdCallbackAdapter(GoldCoinDialog2 host) {
        this.activity = host.activity;
    }

    AdCallbackAdapter(WechatCoinDialog host) {
        this.activity = host.activity;
    }

    @Override
    public <AdInfo extends BaseAdInfo> void onAdClosed() {
        AdManager.getInstance(AppContext.getContext()).loadAd(AdCodes.getAdCodeForFlag(1, 0), activity, null, 50);

    }

    @Override
    public <AdInfo extends BaseAdInfo> void onAdShow() {

    }

    @Override
    public void onAdLoaded(BaseAdInfo adError) {
    }

    @Override
    public void onAdCached(BaseAdInfo adError) {
    }

    @Override
    public <AdInfo extends BaseAdInfo> void onAdFinished(BaseAdInfo adError, boolean isFilled) {
    }

    @Override
    public <AdInfo extends BaseAdInfo> void onAdClicked() {
    }

    @Override
    public void onAdFailed(BaseAdInfo adError, int retryTimesLeft) {
    }
}
