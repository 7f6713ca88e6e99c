package com.belvabex.weight.scenes.daily.dialogs;

import core.common.app.dialog.reward.RewardDialogCallbacks;

class DialogCloseListener implements RewardDialogCallbacks.ActionListener {

  final RewardAdCallback owner;

  DialogCloseListener(RewardAdCallback owner) { this.owner = owner;
  }

  /**
   * Closing the reward dialog calls the owning scene's loadAndShowAd again with the same activity
   * and ad.
   */
  @Override
  public void onClosed() {
    owner.owner.loadAndShowAd(owner.activity, owner.ad);
  }

  @Override
  public void onDismissed() {}
}
