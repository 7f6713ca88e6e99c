/*
 * Listener for one reward ad requested from SupportChatActivity, reached through its
 * AnimatedDialog. Loading stamps the start time, bumps groupStep and offers an interstitial. A
 * click is remembered. Closing refreshes the message list, claims coins via showAd when rewarded,
 * and reports the ad event under "group_step".
 */
package com.talvitor.server.walkcts.ui.main.redpack;

import com.belvabex.ads.reward.model.RewardAd;
import com.belvabex.ads.config.AdConfig;

import core.ads.reward.RewardShowCallback;
import org.garnorio.base.libanalysis.EventReporter;
import common.base.module.stats.event.AdEvent;

class SupportChatAdListener extends RewardShowCallback {
    final AnimatedDialog dialog;
    final RewardAd ad;
    boolean clicked;
    long showTime;
    long loadTime;

    SupportChatAdListener(AnimatedDialog dialog, RewardAd ad) {
        super();
        this.dialog = dialog;
        this.ad = ad;
    }

    @Override
    public void onAdLoaded(RewardAd adInfo) {
        super.onAdLoaded(adInfo);
        // Start of the reported interval; if loading never completes, showTime stays 0 and the
        // reported value equals the close timestamp.
        this.showTime = System.currentTimeMillis();
        ++this.dialog.activity.groupStep;
        this.dialog.activity.showInterstitialAd();
    }

    @Override
    public void onAdClicked() {
        super.onAdClicked();
        this.clicked = true;
    }

    @Override
    public void onClosed(boolean rewarded) {
        this.loadTime = System.currentTimeMillis();
        // The list refresh runs before the reward claim, whether or not the ad paid out.
        this.dialog.activity.adapter.refreshItems();
        if (rewarded) {
            SupportChatActivity.access$4600(this.dialog.activity, this.ad);
        }

        boolean canShow = AdConfig.canShow(43, 0);
        // Reports how long the ad was on screen
        EventReporter.report((new AdEvent()).setEventParam(this.dialog.activity.sessionId, "group_step", this.loadTime - this.showTime, canShow, rewarded, this.clicked));
    }
}
