/*
 * Watches bus events and, only for code 104, closes the owner's gold coin dialog and asks the
 * owner for a gold reward at 0.3.
 */
package com.talvitor.server.walkcts.ui.main.home.view;

import core.common.lib.ui.event.BusEvent;
import base.common.core.app.context.AppContext;

import androidx.lifecycle.Observer;

class CodeObserver implements Observer<BusEvent> {
    final NewUserRewardManager owner;

    CodeObserver(NewUserRewardManager _owner) {
        owner = _owner;
    }

    @Override
    public void onChanged(final BusEvent codeEvent) {
        // The work is posted to the app handler, so it runs on a later turn of that handler's
        // queue rather than inside onChanged.
        AppContext.getHandler().post(() -> {
            if (codeEvent.code == 104) {
                // Skipped when the dialog is null or the host activity is gone or finishing.
                if (owner.goldCoinDialog != null && owner.hostActivity != null && !owner.hostActivity.isFinishing())
                    owner.goldCoinDialog.dismiss();
                NewUserRewardManager.accessRequestGoldReward(owner, 0.3f);
            }
        });
    }
}
