package com.talvitor.server.walkcts.ui.main.redpack;

import com.belvabex.ads.reward.model.RewardAd;
import com.talvitor.server.walkcts.ui.main.redpack.model.ChatMessage;

import core.ad.reward.AdLoadCallback;

/**
 * Support-chat counterpart of RewardAdCallback: ties one reward ad request to the tapped red pack,
 * marks it opened and shows the ad.
 */
class AnimatedDialog extends AdLoadCallback {
    final SupportChatActivity activity;
    final ChatMessage message;

    AnimatedDialog(SupportChatActivity supportChatActivity, ChatMessage chatMessage) {
        this.activity = supportChatActivity;
        this.message = chatMessage;
    }

    @Override
    public void onLoaded(RewardAd rewardAd) {
        super.onLoaded(rewardAd);
        message.setRead(true);
        rewardAd.show(activity, new SupportChatAdListener(this, rewardAd));
    }
}
