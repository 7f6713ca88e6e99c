package com.belvabex.weight.scenes.daily.dialogs;

import app.reward.core.net.compat.CompatLoader;

class DialogCloseListener implements CompatLoader.TipListener {

  final RewardAdCallback owner;

  DialogCloseListener(RewardAdCallback owner) { this.owner = owner;
  }

  /**
   * Confirming the retry prompt of a failed coin claim calls the owning scene's loadAndShowAd again with the same activity
   * and ad.
   */
  @Override
  public void onConfirm() {
    owner.owner.loadAndShowAd(owner.activity, owner.ad);
  }

  @Override
  public void onCancel() {}
}
