/*
 * On confirm of the lucky amount dialog, cancels the owner's pending handler work, closes the
 * first gold result dialog and moves on to the owner's two-step dialog; cancel and dismiss do
 * nothing.
 */
package com.talvitor.server.walkcts.ui.main.home.view;

import com.belvabex.weight.ZenveFen.ZenveFen.LuckyAmountDialog;

class CloseCallback implements LuckyAmountDialog.Listener {
    final NewUserRewardManager owner;

    CloseCallback(NewUserRewardManager _owner) {
        owner = _owner;
    }

    @Override
    public void onConfirm() {
        // Passing null removes every queued callback and message, so nothing already posted fires
        // after the flow moves on.
        owner.handler.removeCallbacksAndMessages(null);

        if (owner.hostActivity != null && !owner.hostActivity.isFinishing())
            owner.firstGoldResultDialog.dismiss();

        owner.showTwoStepDialog();
    }

    @Override
    public void onCancel() {

    }

    @Override
    public void onDismissed() {

    }
}
