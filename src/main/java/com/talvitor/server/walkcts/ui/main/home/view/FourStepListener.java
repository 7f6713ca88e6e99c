/*
 * Listens to the four-step dialog: close and next each send a statistics event tagged with the
 * owner's step type, request id and whether ad config 51 is enabled, while a luck result is handed
 * back to the owner to show its result dialog.
 */
package com.talvitor.server.walkcts.ui.main.home.view;

import org.garnorio.base.libanalysis.EventReporter;
import base.app.common.stat.event.StatEvent;

import com.belvabex.ads.config.AdConfig;
import com.belvabex.weight.dialog.train.TrainFourStepDialog;

class FourStepListener implements TrainFourStepDialog.RequestParams {
    final HomeThroughTrainRewardManager owner;

    FourStepListener(HomeThroughTrainRewardManager _owner) {
        owner = _owner;
    }

    @Override
    public void onShow() {
    }

    @Override
    public void onDismiss() {
    }

    @Override
    public void onClose() {
        // The flag is read on each event rather than stored, so a later config change shows up in
        // the next report.
        final boolean unlock_guide = AdConfig.isEnabled(51, 0);
        EventReporter.report(new StatEvent()
                .setEventParam("four_step", "close", owner.stepType, owner.requestId, unlock_guide));
    }

    @Override
    public void onNext() {
        final boolean unlock_guide = AdConfig.isEnabled(51, 0);
        EventReporter.report(new StatEvent()
                .setEventParam("four_step", "next", owner.stepType, owner.requestId, unlock_guide));
    }

    @Override
    public void onLuckResult(float rate, boolean first) {
        HomeThroughTrainRewardManager.accessShowLuckResultDialog(owner, rate, first);
    }
}
