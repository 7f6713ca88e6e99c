/*
 * Reacts to the main screen's interstitial; only closing it has an effect, which preloads the next
 * ad and restarts the scene timer.
 */
package com.talvitor.server.walkcts.ui.main;

import com.belvabex.ads.core.AdShowListener;
import com.belvabex.ads.core.model.AdInfo;
import com.belvabex.weight.scenes.ScenesController;

class InterstitialAdListener implements AdShowListener {
    final MainActivity activity;

    InterstitialAdListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAdClosed(AdInfo adInfo) {
        // Reloads at once so that showInterstitial can find a ready ad on the next switch to a
        // non-home tab.
        activity.loadInterstitialAd();
        ScenesController.setLastEnterTime(System.currentTimeMillis());
    }

    @Override
    public void onAdClicked() {

    }

    @Override
    public void onAdShow(AdInfo adInfo) {

    }

    @Override
    public void onAdError(AdInfo adInfo) {

    }
}
