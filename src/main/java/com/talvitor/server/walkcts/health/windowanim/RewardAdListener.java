/*
 * Callback for one reward ad. It records the show and close times, notes clicks, and asks its
 * owner to preload another ad as soon as this one shows. When the ad closes, it logs the ad's
 * third CPM and posts a ShowRewardDialogTask carrying that value to the owner's handler with a 200
 * ms delay.
 */
package com.talvitor.server.walkcts.health.windowanim;

import android.util.Log;

import com.belvabex.ads.core.model.AdInfo;

import core.ad.listener.AdListenerAdapter;

class RewardAdListener extends AdListenerAdapter {
    long loadTime;
    long closeTime;
    boolean clicked;
    final MaskNotifyManager owner;
    final AdInfo ad;

    RewardAdListener(MaskNotifyManager owner, boolean skip, String title, AdInfo ad) {
        super(skip, title);
        this.owner = owner;
        this.ad = ad;
    }

    @Override
    public void onAdLoaded(AdInfo ad) {
        super.onAdLoaded(ad);
    }

    @Override
    public void onAdShow(AdInfo view) {
        super.onAdShow(view);
        // loadTime is stamped when the ad is shown, not in onAdLoaded.
        loadTime = System.currentTimeMillis();
        owner.preloadAd();
    }

    @Override
    public void onAdClicked() {
        super.onAdClicked();
        clicked = true;
    }

    @Override
    public void onAdClosed(boolean rewardVerify) {
        closeTime = System.currentTimeMillis();
        int thirdCpm = ad.getThirdCpm();
        Log.d(MaskNotifyManager.TAG, "onAdClosed: thirdCpm  " + thirdCpm);
        owner.handler.postDelayed(new ShowRewardDialogTask(this, thirdCpm), 200);
    }
}
