package com.talvitor.server.walkcts.ui.main.redpack;

import common.base.core.ad.reward.AdDispatcher;

/**
 * Only the open event matters. Closing the ad does nothing.
 */
class SupportAdCallback implements AdDispatcher.AdDispatchListener {
    final mode listener;

    @Override // common.base.core.ad.reward.AdDispatcher.AdDispatchListener
    public void onAdClosed() {
    }

    SupportAdCallback(mode owner) {
        this.listener = owner;
    }

    @Override // common.base.core.ad.reward.AdDispatcher.AdDispatchListener
    public void onAdOpened() {
        // Passes the owner's activity and payload when the ad opens.
        SupportChatActivity.access$4600(this.listener.activity, this.listener.payload);
    }
}
