/*
 * Listener for a shown reward ad that records the show time and whether the ad was clicked, and on
 * close reports them with the controller's session id and the cache state. On show it asks the
 * controller to preload the next ad. When onAdClosed gets true, it has the controller show the
 * same ad again before reporting.
 */
package com.talvitor.server.walkcts.ui.main.home.view.reward;

import com.belvabex.ads.reward.model.RewardAd;
import com.belvabex.ads.core.model.AdInfo;
import com.belvabex.ads.config.AdConfig;

import core.ad.listener.AdListenerAdapter;
import org.garnorio.base.libanalysis.EventReporter;
import app.game.analytics.report.wonderful.event.WonderfulAdCloseEvent;

class TimedAdListener extends AdListenerAdapter {
    final RewardAdController controller;
    long closeTime;
    final RewardAd ad;
    boolean clicked;
    long showTime;

    TimedAdListener(RewardAdController controller, boolean b, RewardAd ad) {
        super(b, "");
        this.controller = controller;
        this.ad = ad;
    }

    @Override
    public void onAdLoaded(AdInfo loadedAd) {
        super.onAdLoaded(loadedAd);
    }

    @Override
    public void onAdShow(AdInfo loadedAd) {
        super.onAdShow(loadedAd);
        // If the ad closes without onAdShow, showTime stays 0 and that 0 is reported.
        showTime = System.currentTimeMillis();
        controller.preloadAd();
    }

    @Override
    public void onAdClicked() {
        super.onAdClicked();
        clicked = true;
    }

    @Override
    public void onAdClosed(boolean z) {
        closeTime = System.currentTimeMillis();
        if (z) {
            controller.showAdWithTracking(ad);
        }
        // Reads the cache for type 60 with flag 0, the pair RewardDialogController preloads, after
        // any repeat show has been started.
        boolean ready = AdConfig.isCached(60, 0);
        EventReporter.report(new WonderfulAdCloseEvent().setEventParam(
                0, controller.sessionId, showTime, ready, z, clicked));
    }
}
