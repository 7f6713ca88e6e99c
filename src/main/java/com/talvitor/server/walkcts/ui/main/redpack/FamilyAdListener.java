/*
 * Tracks one rewarded ad shown from FamilyChatActivity. Loading stamps the start time, advances
 * the activity's groupStep and lets it load another ad if it needs one. A click is remembered.
 * Closing passes a rewarded ad back to the activity, loads more messages and reports the timing
 * with the click flag.
 */
package com.talvitor.server.walkcts.ui.main.redpack;

import com.belvabex.ads.reward.model.RewardAd;
import com.belvabex.ads.config.AdConfig;

import core.ads.reward.RewardShowCallback;
import org.garnorio.base.libanalysis.EventReporter;
import common.base.module.stats.event.AdEvent;

class FamilyAdListener extends RewardShowCallback {
    final FamilyChatActivity activity;
    final RewardAd ad;
    boolean clicked;
    long showTime;
    long loadTime;

    FamilyAdListener(FamilyChatActivity activity, RewardAd ad) {
        super();
        this.activity = activity;
        this.ad = ad;
    }

    @Override
    public void onAdLoaded(RewardAd adInfo) {
        super.onAdLoaded(adInfo);
        // Start of the measured interval; if this callback never runs, showTime stays 0 and the
        // reported duration equals the close timestamp itself.
        this.showTime = System.currentTimeMillis();
        ++this.activity.groupStep;
        this.activity.loadAdIfNeeded();
    }

    @Override
    public void onAdClicked() {
        super.onAdClicked();
        this.clicked = true;
    }

    @Override
    public void onClosed(boolean rewarded) {
        this.loadTime = System.currentTimeMillis();
        if (rewarded) {
            FamilyChatActivity.access$4600(this.activity, this.ad);
        }

        this.activity.loadMoreMessages();
        // Read at close time, so the report records whether position 43 could show an ad at that
        // moment.
        boolean canShow = AdConfig.canShow(43, 0);
        // Reports how long the ad was on screen
        EventReporter.report((new AdEvent()).setEventParam(this.activity.sessionId, "group_family", this.loadTime - this.showTime, canShow, rewarded, this.clicked));
    }
}
