package com.talvitor.server.walkcts.ui.main.fragment;

import com.talvitor.server.walkcts.ui.main.home.view.NewUserRewardManager;

/**
 * The new-user reward moved on a step: the record card shows the new step.
 */
class DialogListener implements NewUserRewardManager.RewardUpdateListener {
    final HomeFragment owner;

    DialogListener(HomeFragment owner) {
        this.owner = owner;
    }

    @Override
    public void update() {
        if (owner.rewardRecordCard != null) {
            owner.rewardRecordCard.refresh();
        }
    }
}
