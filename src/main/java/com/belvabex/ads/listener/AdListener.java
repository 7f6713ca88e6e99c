package com.belvabex.ads.listener;

import com.belvabex.ads.listener.model.AdResponse;

/**
 * What a splash ad reports: requested, loaded, clicked, closed.
 */
public interface AdListener {
    void onAdRequested(AdResponse ad);

    void onAdLoaded(AdResponse ad);

    void onAdClicked();

    void onAdClosed(AdResponse ad);
}
