/*
 * Tip listener whose confirm asks the owning callback's controller to show the owner's ad through
 * access$4900; cancelling does nothing.
 */
package com.talvitor.server.walkcts.ui.main.home.view.reward;

import app.reward.core.net.compat.CompatLoader;

class AdShowCallback implements CompatLoader.TipListener {
    final RewardAdCallback owner;

    AdShowCallback(RewardAdCallback owner) {
        this.owner = owner;
    }

    @Override
    public void onConfirm() {
        RewardDialogController.access$4900(owner.controller, owner.ad);
    }

    @Override
    public void onCancel() {
        // no-op
    }
}
