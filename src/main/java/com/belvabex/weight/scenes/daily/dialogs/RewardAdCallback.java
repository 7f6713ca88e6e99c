package com.belvabex.weight.scenes.daily.dialogs;

import android.app.Activity;

import com.belvabex.ads.reward.model.RewardAd;
import com.lzy.okgo.model.Response;

import app.reward.core.net.compat.CompatLoader;
import app.reward.core.net.compat.coin.CoinInfo;
import base.HomeScenes.app.net.data.ApiResponse;

/**
 * Result of the gold egg's coin claim after a rewarded ad: success shows the coins won and the
 * balance in the result dialog; a failure shows the retry prompt.
 */
class RewardAdCallback implements CompatLoader.Callback<CoinInfo> {

  final GoldEggDialog owner;
  final Activity activity;
  final RewardAd ad;

  RewardAdCallback(GoldEggDialog owner, Activity activity, RewardAd ad) {
    this.owner = owner;
    this.activity = activity;
    this.ad = ad;
  }

  @Override
  public void onSuccess(ApiResponse<CoinInfo> response) {
    GoldEggDialog.relayShowCountdownDialog(owner, response.getData().getCoin(),
      response.getData().getCoinBalance(), activity);
  }

  @Override
  public void onFailure(Response<String> response) {
    owner.loader.showRetry(new DialogCloseListener(this));
  }
}
