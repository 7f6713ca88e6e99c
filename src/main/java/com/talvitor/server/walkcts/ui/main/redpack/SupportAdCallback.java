/*
 * Tip listener whose confirm forwards the owner's activity and payload to
 * SupportChatActivity.access$4600, while cancel does nothing.
 */
package com.talvitor.server.walkcts.ui.main.redpack;

import app.reward.core.net.compat.CompatLoader;

class SupportAdCallback implements CompatLoader.TipListener {
    final mode listener;

    @Override // common.base.core.ad.reward.AdDispatcher.AdDispatchListener
    public void onCancel() {
    }

    SupportAdCallback(mode owner) {
        this.listener = owner;
    }

    @Override // common.base.core.ad.reward.AdDispatcher.AdDispatchListener
    public void onConfirm() {
        // Both values are read from the owner at confirm time, not when the listener is built.
        SupportChatActivity.access$4600(this.listener.activity, this.listener.payload);
    }
}
