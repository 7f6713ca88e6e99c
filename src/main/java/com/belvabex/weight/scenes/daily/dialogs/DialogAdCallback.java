/*
 * Hands a loaded reward ad from a prompt dialog back to the owning GoldEggDialog: once the ad is
 * loaded and the activity is alive, it closes the prompt and asks the owner to show the ad.
 */
package com.belvabex.weight.scenes.daily.dialogs;

import android.app.Activity;
import android.app.Dialog;

import core.ads.reward.RewardCallback;

class DialogAdCallback extends RewardCallback {

  final GoldEggDialog owner;
  // args
  final Activity activity;
  final Dialog dialog;
  final int index;

  DialogAdCallback(GoldEggDialog owner, RewardCallback callback, Activity context,
    Dialog dialog, int index) {
    super(callback);
    this.owner = owner;
    this.activity = context;
    this.dialog = dialog;
    this.index = index;
  }

  @Override
  public void onAdLoaded(com.belvabex.ads.reward.model.RewardAd provider) {
    super.onAdLoaded(provider);
    // A null or finishing activity ends the relay here, so the prompt stays as it is and no ad is
    // shown.
    if (activity == null || activity.isFinishing()) {
      return;
    }
    if (dialog != null && dialog.isShowing()) {
      dialog.dismiss();
    }
    // index is the reward type given to loadRewardAd, 58 on the gold egg path, so the ad is shown
    // under that same type.
    GoldEggDialog.relayShowRewardAd(owner, provider, index, activity);
  }
}
