/*
 * Handles the two buttons of the first new-user step dialog, reporting each press with the
 * manager's reward type, its session and this listener's start time before handing the dialog back
 * to the manager.
 */
package com.talvitor.server.walkcts.ui.main.home.view;

import org.garnorio.base.libanalysis.EventReporter;
import base.app.common.stat.dialog.ConfirmStatEvent;
import com.belvabex.weight.ZenveFen.ZenveFen.NewUserGoldCoinDialog;

/**
 * Step one: confirming loads the new-user reward ad for the dialog; closing offers the extra
 * reward dialog.
 */
class FirstStepDialogListener implements NewUserGoldCoinDialog.Listener {
    final NewUserRewardManager owner;
    final long startTime;

    FirstStepDialogListener(NewUserRewardManager owner, long startTime) {
        this.owner = owner;
        this.startTime = startTime;
    }

    @Override
    public void onConfirm() {
        EventReporter.report(new ConfirmStatEvent().setSureEventParam("one_step", "next", owner.rewardType, owner.sessionId, startTime));
        // The 1 marks step one; null attaches no extra load callback.
        NewUserRewardManager.accessRequestAdForDialog(owner, owner.firstStepDialog, 1, null);
    }

    @Override
    public void onCancel() {
        EventReporter.report(new ConfirmStatEvent().setCancelEventParam("one_step", "next", owner.rewardType, owner.sessionId, startTime));
        // Cancel leaves the step dialog open here; the extra-reward offer decides whether it
        // closes.
        NewUserRewardManager.accessShowExtraRewardDialog(owner, owner.firstStepDialog, 1);
    }

    @Override
    public void onDismissed() {
    }
}
