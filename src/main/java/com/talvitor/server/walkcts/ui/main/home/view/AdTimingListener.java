/*
 * Tracks one reward ad for NewUserRewardManager from show to close. It records when the ad appears
 * and whether it was clicked. On close it moves the owner's step flow forward and reports a stat
 * event with the on-screen duration. stepType chooses both the next action and the placement label
 * in the event.
 */
package com.talvitor.server.walkcts.ui.main.home.view;

import com.belvabex.ads.core.model.AdInfo;
import com.belvabex.ads.reward.model.RewardAd;
import com.belvabex.ads.config.AdConfig;

import core.ad.listener.AdListenerAdapter;
import org.garnorio.base.libanalysis.EventReporter;
import base.app.common.stat.event.AdStatEvent;

class AdTimingListener extends AdListenerAdapter {
    final NewUserRewardManager owner;
    final int stepType;
    final RewardAd adResult;
    long loadedTime;
    long closedTime;
    boolean clicked;

    AdTimingListener(NewUserRewardManager owner, int i, RewardAd ad) {
        this.owner = owner;
        this.stepType = i;
        this.adResult = ad;
    }

    @Override
    public void onAdFailed(AdInfo ad) {
        super.onAdFailed(ad);
    }

    @Override
    public void onAdShow(AdInfo ad) {
        super.onAdShow(ad);
        // If onAdShow never fires, loadedTime stays 0 and the reported duration is the raw close
        // timestamp.
        loadedTime = System.currentTimeMillis();
        // Steps 1 and 2 preload the next reward ad while this one is still on screen; step 3 and
        // higher skip the preload.
        if (stepType < 3) {
            owner.loadRewardAd();
        }
    }

    @Override
    public void onAdClicked() {
        super.onAdClicked();
        clicked = true;
    }

    @Override
    public void onAdClosed(boolean z) {
        closedTime = System.currentTimeMillis();
        // z is the flag the ad SDK passes on close, and the flow only advances when it is true.
        // Step 2 then plays the video ad, and steps 1 and 3 open the owner's reward dialog with
        // this ad.
        if (z) {
            if (stepType == 2) {
                owner.showVideoAd();
            } else if (stepType == 1 || stepType == 3) {
                NewUserRewardManager.accessShowAdDialog(owner, stepType, adResult);
            }
        }
        // Step types outside 1–3 report an empty placement. Example duration: shown at 1000 ms and
        // closed at 4500 ms reports 3500.
        String placementId = stepType == 1 ? "one_step" : stepType == 2 ? "two_step" : stepType == 3 ? "three_step" : "";
        boolean enabled = AdConfig.isEnabled(47, 0);
        EventReporter.report(new AdStatEvent()
                .setEventParam(placementId, owner.rewardType, owner.sessionId,
                        closedTime - loadedTime, enabled, z, clicked));
    }
}
