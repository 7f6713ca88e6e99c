/*
 * Reward callback holding a GoldEggRewardCallback2 controller; its onAdLoaded body is empty, so a
 * loaded ad is not acted on here.
 */
package com.belvabex.weight.scenes.daily.dialogs;

import core.ads.reward.RewardCallback;

class GoldEggCallbackBase extends RewardCallback {

  final GoldEggRewardCallback2 controller;

  GoldEggCallbackBase(GoldEggRewardCallback2 controller) {
    this.controller = controller;
  }

  @Override
  public void onAdLoaded(com.belvabex.ads.reward.model.RewardAd provider) {
  }

}
