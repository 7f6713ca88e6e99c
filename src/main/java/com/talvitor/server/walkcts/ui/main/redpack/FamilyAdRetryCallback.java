/*
 * Confirming the retry prompt repeats the access$4600 call on the listener's activity with the
 * same ad; cancelling does nothing.
 */
package com.talvitor.server.walkcts.ui.main.redpack;

import app.reward.core.net.compat.CompatLoader;

class FamilyAdRetryCallback implements CompatLoader.TipListener {
    final FamilyAdLoadListener listener;

    FamilyAdRetryCallback(FamilyAdLoadListener familyAdLoadListener) {
        this.listener = familyAdLoadListener;
    }

    @Override
    public void onConfirm() {
        FamilyChatActivity.access$4600(this.listener.activity, this.listener.ad);
    }

    @Override
    public void onCancel() {
    }
}
