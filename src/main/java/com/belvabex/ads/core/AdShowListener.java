/*
 * Receives a shown ad's reports; onAdError comes instead of a show when no ready ad exists,
 * sometimes with null.
 */
package com.belvabex.ads.core;

import com.belvabex.ads.core.model.AdInfo;

/**
 * What a shown ad reports.
 */
public interface AdShowListener {
    void onAdClosed(AdInfo adInfo);

    void onAdClicked();

    void onAdShow(AdInfo adInfo);

    void onAdError(AdInfo adInfo);
}
