/*
 * Splash ad listener that writes load timing onto the activity, moves to the main screen once the
 * ad loads unless a jump is already pending, and flags the activity when the ad is clicked.
 */
package com.talvitor.server.walkcts.ui.main.splash;

import com.belvabex.ads.listener.AdListener;
import com.belvabex.ads.listener.model.AdResponse;

class SplashAdListener implements AdListener {

    final SplashActivityNew activity;

    SplashAdListener(SplashActivityNew activity) {
        this.activity = activity;
    }

    @Override
    public void onAdRequested(AdResponse ad) {
        // 记下开始加载时的时间戳
        activity.fetchTime = System.currentTimeMillis();
    }

    @Override
    public void onAdLoaded(AdResponse ad) {
        // Load time in milliseconds, valid only if onAdRequested set fetchTime first.
        activity.durationMs = System.currentTimeMillis() - activity.fetchTime;

        if (!activity.pendingJump) {
            activity.goToMain(activity);
        }
    }

    @Override
    public void onAdClicked() {
        activity.rewardShown = true;
    }

    @Override
    public void onAdClosed(AdResponse ad) {
    }
}
