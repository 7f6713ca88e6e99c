package com.talvitor.server.walkcts.ui.main;

import android.app.Activity;

import com.belvabex.ads.core.AdLoadListener;
import com.belvabex.ads.core.model.AdWrapper;
import com.vibranium.lib.ad.VibAdError;

/**
 * Load of the main screen's interstitial (slot 30). The loaded ad stays in AdManager's cache for
 * showInterstitial; a failed load leaves the next tab switch to load again.
 */
class InterstitialLoadListener implements AdLoadListener {
    final Activity activity;

    InterstitialLoadListener(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onAdStart() {
    }

    @Override
    public void onAdLoaded(AdWrapper<?> ad) {
    }

    @Override
    public void onAdFailed(VibAdError error) {
    }
}
