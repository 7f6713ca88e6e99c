package com.talvitor.server.walkcts.ui.main.home.view;

import com.belvabex.weight.dialog.train.TrainTwoStepDialog;

/**
 * Step two of the through-train: with all five videos watched the reward is claimed, else the
 * next video loads; closing asks whether to give up the remaining videos.
 */
class RewardCallback implements TrainTwoStepDialog.Listener {
    final HomeThroughTrainRewardManager owner;
    final int count;

    RewardCallback(HomeThroughTrainRewardManager owner, int count) {
        this.owner = owner;
        this.count = count;
    }

    @Override
    public void onNext(int watched) {
        if (watched >= 5) {
            HomeThroughTrainRewardManager.accessShowPendingDialog(owner, owner.twoStepDialog);
        } else {
            HomeThroughTrainRewardManager.accessLoadTrainReward(owner, owner.twoStepDialog, 1, null);
        }
    }

    @Override
    public void onClose(int watched) {
        HomeThroughTrainRewardManager.accessShowConfirmDialog(owner, owner.twoStepDialog, watched);
    }
}
