package com.talvitor.server.walkcts.ui.main.home.view;

/**
 * Three seconds after the first gold result shows, closes it and moves on to step two.
 */
class FirstGoldResultTask implements Runnable {
    final NewUserRewardManager owner;

    FirstGoldResultTask(NewUserRewardManager owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        if (owner.hostActivity != null && !owner.hostActivity.isFinishing()) {
            owner.firstGoldResultDialog.dismiss();
        }
        owner.showTwoStepDialog();
    }
}
