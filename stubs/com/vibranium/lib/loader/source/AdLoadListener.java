package com.vibranium.lib.loader.source;

import com.vibranium.lib.ad.BaseAdInfo;

/**
 * Stand-in for the Vibranium SDK's native-ad event listener (the SDK is not served).
 */
public interface AdLoadListener {
    <AdInfo extends BaseAdInfo> void onAdClosed();

    void onAdLoaded(BaseAdInfo ad);

    <AdInfo extends BaseAdInfo> void onAdShow();

    void onAdCached(BaseAdInfo ad);

    void onAdFailed(BaseAdInfo ad, int code);

    <AdInfo extends BaseAdInfo> void onAdFinished(BaseAdInfo ad, boolean result);

    <AdInfo extends BaseAdInfo> void onAdClicked();
}
