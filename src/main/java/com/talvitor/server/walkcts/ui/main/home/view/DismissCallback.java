/*
 * Reacts to the train guide dialog: dismissing closes it, confirming closes it and restarts the
 * owner's flow at step type 2, and showing does nothing.
 */
package com.talvitor.server.walkcts.ui.main.home.view;

import com.belvabex.weight.dialog.train.TrainGuideDialog;

class DismissCallback implements TrainGuideDialog.RequestParams {
    final HomeThroughTrainRewardManager owner;

    DismissCallback(HomeThroughTrainRewardManager _owner) {
        owner = _owner;
    }

    @Override
    public void onDismiss() {
        // The activity check keeps dismiss from running when the host activity is gone or
        // finishing.
        if (owner.activity != null && !owner.activity.isFinishing())
            owner.guideDialog.dismiss();
    }

    @Override
    public void onConfirm() {
        if (owner.activity != null && !owner.activity.isFinishing())
            owner.guideDialog.dismiss();

        // stepType is set before start(2) runs, so anything reached from start already sees 2.
        owner.stepType = 2;
        owner.start(2);
    }

    @Override
    public void onShow() {

    }
}
