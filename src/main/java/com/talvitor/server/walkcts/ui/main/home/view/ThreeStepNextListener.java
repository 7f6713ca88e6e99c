/*
 * Answers the gold coin dialog at the three-step point: both choices are reported with the owner's
 * reward type, session id and this listener's timestamp. Confirm requests an ad for the three-step
 * dialog with type 3 and a next callback, and cancel shows the extra reward dialog with 1.
 */
package com.talvitor.server.walkcts.ui.main.home.view;

import org.garnorio.base.libanalysis.EventReporter;
import base.app.common.stat.dialog.ConfirmStatEvent;

import com.belvabex.weight.ZenveFen.ZenveFen.GoldCoinDialog2;

class ThreeStepNextListener implements GoldCoinDialog2.GoldCoinDialogListener {
    final NewUserRewardManager owner;
    /**
     * Fixed at construction, so every event from this listener carries the same time value.
     */
    final long timestamp;

    ThreeStepNextListener(NewUserRewardManager _owner, long _timestamp) {
        owner = _owner;
        timestamp = _timestamp;
    }

    @Override
    public void onConfirm() {
        EventReporter.report(new ConfirmStatEvent().setSureEventParam("three_step", "next", owner.rewardType, owner.sessionId, timestamp));
        NewUserRewardManager.accessRequestAdForDialog(owner, owner.threeStepDialog, 3, new ThreeStepNextCallback(this));
    }

    @Override
    public void onCancel() {
        EventReporter.report(new ConfirmStatEvent().setCancelEventParam("three_step", "next", owner.rewardType, owner.sessionId, timestamp));
        NewUserRewardManager.accessShowExtraRewardDialog(owner, owner.threeStepDialog, 1);
    }

    @Override
    public void onDismissed() {

    }
}
