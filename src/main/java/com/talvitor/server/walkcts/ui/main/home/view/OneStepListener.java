package com.talvitor.server.walkcts.ui.main.home.view;

import org.garnorio.base.libanalysis.EventReporter;
import base.app.common.stat.event.StatEvent;

import com.belvabex.ads.config.AdConfig;
import com.belvabex.weight.dialog.guide.OneStepDialog;

class OneStepListener implements OneStepDialog.RequestParams {
    final StepGuideDialog owner;
    final int step;

    OneStepListener(StepGuideDialog owner, int step) {
        this.owner = owner;
        this.step = step;
    }

    @Override
    public void onClose() {
        final boolean unlock_guide = AdConfig.isEnabled(51, 0);
        EventReporter.report(new StatEvent()
                .setEventParam("one_step", "close", owner.stepType, owner.requestId, unlock_guide));
        StepGuideDialog.showConfirmDialog(owner, owner.oneStepDialog, step);
    }

    @Override
    public void onNext(boolean isReward) {
        final boolean unlock_guide = AdConfig.isEnabled(51, 0);
        EventReporter.report(new StatEvent()
                .setEventParam("one_step", "next", owner.stepType, owner.requestId, unlock_guide));

        if (isReward) {
            StepGuideDialog.showPendingDialog(owner, owner.oneStepDialog);
        } else {
            StepGuideDialog.loadTrainReward(owner, owner.oneStepDialog, 0, new StepCompleteCallback(this));
        }
    }

    @Override
    public void onShow() {

    }
}
