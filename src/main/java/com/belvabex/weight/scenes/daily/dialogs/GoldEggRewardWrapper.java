/*
 * Reward callback handed to loadRewardAd by the prompt listener; its onAdLoaded body is empty, so
 * loaded ads are not acted on here.
 */
package com.belvabex.weight.scenes.daily.dialogs;

import core.ads.reward.RewardCallback;

class GoldEggRewardWrapper extends RewardCallback {

  final GoldEggRewardCallback controller;

  GoldEggRewardWrapper(GoldEggRewardCallback controller) {
    this.controller = controller;
  }

  @Override
  public void onAdLoaded(com.belvabex.ads.reward.model.RewardAd provider) {
  }

}
