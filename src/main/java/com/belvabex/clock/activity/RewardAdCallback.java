/*
 * Receives a rewarded ad loaded for the task named when the request was made. After the base class
 * handles onLoaded, it shows the ad through the activity's bridge.
 */
package com.belvabex.clock.activity;

import com.belvabex.ads.reward.model.RewardAd;

import core.ad.reward.AdLoadCallback;

class RewardAdCallback extends AdLoadCallback {

    final ClockTaskActivity activity;
    final String taskName;

    RewardAdCallback(ClockTaskActivity activity, String taskName) {
        this.activity = activity;
        this.taskName = taskName;
    }

    @Override
    public void onLoaded(RewardAd rewardAd) {
        super.onLoaded(rewardAd);
        ClockTaskActivity.showAdForTask(activity, rewardAd, this.taskName);
    }
}
