/*
 * Bus observer for WonderfulResultDialog that reposts each event to the main thread. For code 104
 * it dismisses the confirm dialog if one exists and the activity is still running, then submits
 * the stored reward amount.
 */
package com.belvabex.weight.dialog.reward.popup;

import base.common.core.app.context.AppContext;
import core.common.lib.ui.event.BusEvent;

import androidx.lifecycle.Observer;

class ResultObserver implements Observer<BusEvent> {
    final WonderfulResultDialog result;

    ResultObserver(WonderfulResultDialog wonderfulResultDialog) {
        this.result = wonderfulResultDialog;
    }

    @Override
    public void onChanged(BusEvent integer) {
        AppContext.getMainHandler().post(() -> {
            if (integer.code == 104) {
                if (result.confirmDialog != null && result.activity != null && !result.activity.isFinishing()) {
                    result.confirmDialog.dismiss();
                }
                // Runs even when the dismiss above was skipped.
                result.submitReward(result.amount);
            }

        });
    }
}
