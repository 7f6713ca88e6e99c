/*
 * Handles the buttons of step two's gold coin dialog. Confirm and cancel each report a stat event
 * tagged with the start time and the manager's reward type and session, then hand the manager's
 * step-time dialog to the ad request or to the extra reward dialog; close does nothing.
 */
package com.talvitor.server.walkcts.ui.main.home.view;

import org.garnorio.base.libanalysis.EventReporter;
import base.app.common.stat.dialog.ConfirmStatEvent;
import com.belvabex.weight.ZenveFen.ZenveFen.GoldCoinDialog;

/**
 * Step two: confirming (or the dialog's own countdown) loads the reward ad; closing offers the
 * extra reward dialog.
 */
class TwoStepDialogListener implements GoldCoinDialog.CloseListener {
    final NewUserRewardManager owner;
    /**
     * The same start time goes into both the confirm and the cancel event.
     */
    final long startTime;

    TwoStepDialogListener(NewUserRewardManager owner, long startTime) {
        this.owner = owner;
        this.startTime = startTime;
    }

    @Override
    public void onConfirm() {
        EventReporter.report(new ConfirmStatEvent().setSureEventParam("two_step", "next", owner.rewardType, owner.sessionId, startTime));
        // The stat event is reported before the ad request starts.
        NewUserRewardManager.accessRequestAdForDialog(owner, owner.stepTimeDialog, 2, null);
    }

    @Override
    public void onCancel() {
        EventReporter.report(new ConfirmStatEvent().setCancelEventParam("two_step", "next", owner.rewardType, owner.sessionId, startTime));
        // Cancelling does not request an ad; it hands the step-time dialog straight to the extra
        // reward dialog.
        NewUserRewardManager.accessShowExtraRewardDialog(owner, owner.stepTimeDialog, 1);
    }

    @Override
    public void close() {
    }
}
