/*
 * Ad load listener for CoinRewardDialog that ignores every event except onAdClosed. That event
 * requests a fresh native ad with the same ad code and arguments that
 * CoinRewardDialog.loadNativeAd uses when nothing is cached.
 */
package com.belvabex.weight.ZenveFen;

import android.content.Context;

import com.belvabex.ads.AdCodes;
import com.belvabex.ads.manager.AdManager;
import base.common.core.app.context.AppContext;
import com.vibranium.lib.ad.BaseAdInfo;
import com.vibranium.lib.loader.source.AdLoadListener;

class RetryAdCallback implements AdLoadListener {
    final CoinRewardDialog owner;

    RetryAdCallback(CoinRewardDialog dialog) {
        this.owner = dialog;
    }

    @Override
    public <AdInfo extends BaseAdInfo> void onAdClicked() {
    }

    @Override
    public <AdInfo extends BaseAdInfo> void onAdFinished(BaseAdInfo result, boolean success) {
    }

    @Override
    public void onAdLoaded(BaseAdInfo result) {
    }

    @Override
    public void onAdCached(BaseAdInfo result) {
    }

    @Override
    public void onAdFailed(BaseAdInfo result, int code) {
    }

    @Override
    public <AdInfo extends BaseAdInfo> void onAdShow() {
    }

    @Override
    public <AdInfo extends BaseAdInfo> void onAdClosed() {
        // AdManager gets the application context, while the load itself gets the dialog's activity
        // field, which the dialog's constructor sets.
        Context context = AppContext.getContext();
        AdManager.getInstance(context).loadNativeAd(AdCodes.getAdCodeForFlag(1,
                0), this.owner.activity, null, 50);
    }
}
