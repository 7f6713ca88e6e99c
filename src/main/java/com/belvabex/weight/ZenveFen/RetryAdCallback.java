package com.belvabex.weight.ZenveFen;

import android.content.Context;

import com.belvabex.ads.AdCodes;
import com.belvabex.ads.manager.AdManager;
import base.common.core.app.context.AppContext;
import com.vibranium.lib.ad.BaseAdInfo;
import com.vibranium.lib.mediation.nativead.AdResult;
import com.vibranium.lib.mediation.nativead.NativeAdListener;

/**
 * Only onAdClosed acts. Every other native ad event is ignored.
 */
class RetryAdCallback implements NativeAdListener {
    final NativeAdDialog owner;

    RetryAdCallback(NativeAdDialog dialog) {
        this.owner = dialog;
    }

    @Override
    public <AdInfo extends BaseAdInfo> void onAdClicked() {
    }

    @Override
    public <AdInfo extends BaseAdInfo> void onAdRendered(AdResult result, boolean success) {
    }

    @Override
    public void onAdShow(AdResult result) {
    }

    @Override
    public void onAdImpression(AdResult result) {
    }

    @Override
    public void onAdFailed(AdResult result, int code) {
    }

    @Override
    public <AdInfo extends BaseAdInfo> void onAdLoaded() {
    }

    @Override
    public <AdInfo extends BaseAdInfo> void onAdClosed() {
        // When the ad closes, a new native ad is requested for the same (1, 0) ad code, using the
        // owner's activity.
        Context context = AppContext.getContext();
        AdManager.getInstance(context).loadNativeAd(AdCodes.getAdCodeForFlag(1,
                0), this.owner.activity, null, 50);
    }
}
