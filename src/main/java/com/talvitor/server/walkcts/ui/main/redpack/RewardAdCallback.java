/*
 * Load callback for a family chat reward ad tied to one ChatMessage. Once the ad loads, it marks
 * that message read and asks the activity to show the ad.
 */
package com.talvitor.server.walkcts.ui.main.redpack;

import core.ad.reward.AdLoadCallback;

import com.talvitor.server.walkcts.ui.main.redpack.model.ChatMessage;
import com.belvabex.ads.reward.model.RewardAd;

class RewardAdCallback extends AdLoadCallback {
    final FamilyChatActivity activity;
    final ChatMessage message;

    RewardAdCallback(FamilyChatActivity familyChatActivity, ChatMessage chatMessage) {
        this.activity = familyChatActivity;
        this.message = chatMessage;
    }

    @Override // common.ads.video.SimpleAdCallback
    public void onLoaded(RewardAd result) {
        // The base class handles the load before the message is touched.
        super.onLoaded(result);

        message.setRead(true);
        activity.showAd(result);
    }
}
