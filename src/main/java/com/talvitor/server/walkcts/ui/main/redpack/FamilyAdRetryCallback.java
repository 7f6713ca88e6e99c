package com.talvitor.server.walkcts.ui.main.redpack;

import common.base.module.reward.api.RewardCallbacks;

/**
 * Closing the retry prompt's ad passes the original AdInfo back to FamilyChatActivity.access$4600.
 * Cancel does nothing.
 */
class FamilyAdRetryCallback implements RewardCallbacks.ActionListener {
    final FamilyAdLoadListener listener;

    FamilyAdRetryCallback(FamilyAdLoadListener familyAdLoadListener) {
        this.listener = familyAdLoadListener;
    }

    @Override
    public void onAdClosed() {
        FamilyChatActivity.access$4600(this.listener.activity, this.listener.ad);
    }

    @Override
    public void onCancel() {
    }
}
