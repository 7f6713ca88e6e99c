/*
 * Tracks one shown reward ad for WonderfulRewardManager. When the ad appears, it records the time
 * and asks the manager to load the next ad. When the ad closes, it may hand the ad back to the
 * manager, and it always reports a close event.
 */
package com.talvitor.server.walkcts.ui.main.home.view.reward;

import core.ad.listener.AdListenerAdapter;
import com.belvabex.ads.core.model.AdInfo;
import org.garnorio.base.libanalysis.EventReporter;
import app.game.analytics.report.wonderful.event.WonderfulAdCloseEvent;
import com.belvabex.ads.config.AdConfig;
import com.belvabex.ads.reward.model.RewardAd;

class TimedRewardAdListener extends AdListenerAdapter {
    final WonderfulRewardManager manager;
    final RewardAd ad;
    long startTime;
    long loadedTime;
    /**
     * Set by onAdClicked and reported next to the close callback's own clicked flag, which is a
     * separate value.
     */
    boolean clicked;

    TimedRewardAdListener(WonderfulRewardManager manager, boolean enabled, RewardAd ad) {
        super(enabled, "");
        this.manager = manager;
        this.ad = ad;
    }

    @Override
    public void onAdLoaded(AdInfo ad) {
        super.onAdLoaded(ad);
    }

    @Override
    public void onAdShow(AdInfo ad) {
        super.onAdShow(ad);
        loadedTime = System.currentTimeMillis();
        manager.loadAd();
    }

    @Override
    public void onAdClicked() {
        super.onAdClicked();
        clicked = true;
    }

    @Override
    public void onAdClosed(boolean clicked) {
        startTime = System.currentTimeMillis();
        // The parameter, not the field, decides whether access$4900 runs. loadedTime stays 0 if
        // the ad closes without onAdShow having fired.
        if (clicked) {
            WonderfulRewardManager.access$4900(manager, ad);
        }
        // Readiness is sampled at close, after the load started in onAdShow, and is sent with the
        // session id, the show time and both click flags.
        boolean isAdReady = AdConfig.isAdReady(60, 0);
        EventReporter.report(new WonderfulAdCloseEvent()
                .setEventParam(0, manager.rewardSessionId, loadedTime, isAdReady, clicked, this.clicked));
    }
}
