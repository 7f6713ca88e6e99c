package com.talvitor.server.walkcts.ui.main.home.view.reward;

import base.common.core.widget.dialog.TipDialog;

/**
 * A positive answer in the tip dialog shows the held ad through the dialog controller. A negative
 * answer does nothing.
 */
class AdShowCallback implements TipDialog.OnActionListener {
    final RewardAdCallback owner;

    AdShowCallback(RewardAdCallback owner) {
        this.owner = owner;
    }

    @Override
    public void onPositive() {
        RewardDialogController.access$4900(owner.controller, owner.ad);
    }

    @Override
    public void onNegative() {
        // no-op
    }
}
