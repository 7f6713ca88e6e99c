/*
 * Handles the three-step dialog: a reward shows ad 50, closes the dialog, marks the reward as used
 * and then routes on the task number, while next and close only send statistics events with the
 * owner's step type, request id and config flag 51.
 */
package com.talvitor.server.walkcts.ui.main.home.view;

import org.garnorio.base.libanalysis.EventReporter;
import base.app.common.stat.event.StatEvent;
import base.storage.kv.mmkv.wrapper.util.MmkvStore;

import com.belvabex.ads.config.AdConfig;
import com.belvabex.weight.dialog.train.TrainThreeStepDialog;

class ThreeStepListener implements TrainThreeStepDialog.RequestParams {
    final HomeThroughTrainRewardManager owner;

    ThreeStepListener(HomeThroughTrainRewardManager _owner) {
        owner = _owner;
    }

    @Override
    public void onReward(float taskNum) {
        // The ad is requested before the dialog is dismissed and before the used flag is stored.
        AdConfig.showAd(owner.activity, 50, 0, null, true);
        if (owner.activity != null && !owner.activity.isFinishing())
            owner.threeStepDialog.dismiss();

        MmkvStore.putBoolean("mmkv_user_throuain_reward_record_is_used", true);
        // Values below 0.1, such as 0.05, go to the guide dialog and stop there; 0.1 and above
        // open the four-step dialog with that number.
        if (taskNum < 0.1) {
            owner.showGuideDialog();
            return;
        }

        HomeThroughTrainRewardManager.accessShowFourStepDialog(owner, taskNum);
    }

    @Override
    public void onNext() {
        final boolean unlock_guide = AdConfig.isEnabled(51, 0);
        EventReporter.report(new StatEvent()
                .setEventParam("three_step", "next", owner.stepType, owner.requestId, unlock_guide));
    }

    @Override
    public void onClose() {
        final boolean unlock_guide = AdConfig.isEnabled(51, 0);
        EventReporter.report(new StatEvent()
                .setEventParam("three_step", "close", owner.stepType, owner.requestId, unlock_guide));
    }
}
