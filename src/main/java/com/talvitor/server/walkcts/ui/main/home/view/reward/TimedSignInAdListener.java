package com.talvitor.server.walkcts.ui.main.home.view.reward;

import base.adsdk.reward.AdInteractionListener;
import org.garnorio.base.libanalysis.EventReporter;
import app.game.analytics.report.wonderful.event.WonderfulAdCloseEvent;
import com.belvabex.ads.config.AdConfig;
import com.belvabex.ads.reward.model.RewardAd;

/**
 * Times each sign-in ad from display to close and reports the result with both click flags.
 */
class TimedSignInAdListener extends AdInteractionListener {
    final RewardDialogController signInController;
    final RewardAd ad;
    long startTime;
    long loadedTime;
    boolean clicked;

    TimedSignInAdListener(RewardDialogController signInController, boolean enabled, RewardAd ad) {
        super(enabled);
        this.signInController = signInController;
        this.ad = ad;
    }

    @Override
    public void onAdRequested(RewardAd ad) {
        super.onAdRequested(ad);
    }

    @Override
    public void onAdDisplayed(RewardAd ad) {
        super.onAdDisplayed(ad);
        // The display time is recorded, then the next ad is loaded while this one plays.
        loadedTime = System.currentTimeMillis();
        signInController.loadAd();
    }

    @Override
    public void onAdClicked() {
        super.onAdClicked();
        clicked = true;
    }

    @Override
    public void onAdClosed(boolean clicked) {
        startTime = System.currentTimeMillis();
        if (clicked) {
            signInController.showAdWithTracking(ad);
        }
        boolean isAdReady = AdConfig.isAdReady(60, 0);
        EventReporter.report(new WonderfulAdCloseEvent()
                .setEventParam(0, signInController.requestId, startTime - loadedTime, isAdReady, clicked, this.clicked));
    }
}
