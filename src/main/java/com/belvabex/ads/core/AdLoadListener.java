package com.belvabex.ads.core;

import com.belvabex.ads.core.model.AdWrapper;
import com.vibranium.lib.ad.VibAdError;

/**
 * What an ad load reports: started, then loaded or failed.
 */
public interface AdLoadListener {
    void onAdStart();

    void onAdLoaded(AdWrapper<?> ad);

    void onAdFailed(VibAdError error);
}
