/*
 * Delayed task that opens a RewardDialog with the given amount on the owner's current activity.
 * The activity is checked when the task runs, not when it was posted, because after the delay it
 * may be null or finishing; in that case nothing is shown.
 */
package com.talvitor.server.walkcts.health.windowanim;

class ShowRewardDialogTask implements Runnable {
    final RewardAdListener listener;

    final int amount;

    ShowRewardDialogTask(RewardAdListener listener, int amount) {
        this.listener = listener;
        this.amount = amount;
    }

    @Override
    public void run() {
        if (listener.owner.currentActivity != null &&
                !listener.owner.currentActivity.isFinishing()) {
            RewardDialog rewardDialog = new RewardDialog(listener.owner.currentActivity, amount);
            rewardDialog.show();
        }
    }
}
