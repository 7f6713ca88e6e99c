/*
 * Drives the one-step dialog for a given step: each close or next is reported with the owner's
 * step type, request id and config flag 51. Closing asks the owner for a confirm dialog for this
 * step, and next either shows the pending dialog or loads a train reward.
 */
package com.talvitor.server.walkcts.ui.main.home.view;

import org.garnorio.base.libanalysis.EventReporter;
import base.app.common.stat.event.StatEvent;

import com.belvabex.ads.config.AdConfig;
import com.belvabex.weight.dialog.train.TrainOneStepDialog;

class OneStepListener implements TrainOneStepDialog.RequestParams {
    final HomeThroughTrainRewardManager owner;
    final int step;

    OneStepListener(HomeThroughTrainRewardManager owner, int step) {
        this.owner = owner;
        this.step = step;
    }

    @Override
    public void onClose() {
        final boolean unlock_guide = AdConfig.isEnabled(51, 0);
        EventReporter.report(new StatEvent()
                .setEventParam("one_step", "close", owner.stepType, owner.requestId, unlock_guide));
        HomeThroughTrainRewardManager.accessShowConfirmDialog(owner, owner.oneStepDialog, step);
    }

    @Override
    public void onNext(boolean isReward) {
        final boolean unlock_guide = AdConfig.isEnabled(51, 0);
        EventReporter.report(new StatEvent()
                .setEventParam("one_step", "next", owner.stepType, owner.requestId, unlock_guide));

        // Both branches act on the owner's current one-step dialog; an already rewarded next goes
        // straight to the pending dialog instead of loading another reward with argument 0.
        if (isReward) {
            HomeThroughTrainRewardManager.accessShowPendingDialog(owner, owner.oneStepDialog);
        } else {
            HomeThroughTrainRewardManager.accessLoadTrainReward(owner, owner.oneStepDialog, 0, new StepCompleteCallback(this));
        }
    }

    @Override
    public void onShow() {

    }
}
