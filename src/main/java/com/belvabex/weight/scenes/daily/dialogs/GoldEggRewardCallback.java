/*
 * Listener for the GoldEggDialog2 prompt: confirming asks the owning scene to load reward ad type
 * 58 at the home gold egg position, passing the prompt so it is dismissed once the ad loads; close
 * and cancel do nothing.
 */
package com.belvabex.weight.scenes.daily.dialogs;

import android.app.Activity;

import com.belvabex.weight.dialog.reward.GoldEggDialog2;

class GoldEggRewardCallback implements GoldEggDialog2.GoldEggListener {

  final GoldEggDialog owner;
  final Activity activity;
  final GoldEggDialog2 dialog;

  GoldEggRewardCallback(GoldEggDialog owner, Activity activity, GoldEggDialog2 dialog) {
    this.owner = owner;
    this.activity = activity;
    this.dialog = dialog;
  }

  @Override
  public void onConfirm() {
    owner.loadRewardAd(activity, 58, "home_gold_egg_reward_ad", new GoldEggRewardWrapper(this), dialog);
  }

  @Override
  public void onClosed() {

  }

  @Override
  public void onCancel() {

  }
  
}
