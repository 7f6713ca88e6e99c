/*
 * Listener for the gold result dialog whose cancel and confirm handlers both do nothing, so
 * closing that dialog starts no further step.
 */
package com.talvitor.server.walkcts.ui.main.home.view.reward;

import com.belvabex.weight.dialog.reward.popup.WonderfulResultDialog;

class EmptyRewardListener implements WonderfulResultDialog.Listener {
    final WonderfulRewardManager manager;

    @Override
    public void onCancel() {
    }

    @Override
    public void onConfirm() {
    }

    EmptyRewardListener(WonderfulRewardManager wonderfulRewardManager) {
        this.manager = wonderfulRewardManager;
    }
}
