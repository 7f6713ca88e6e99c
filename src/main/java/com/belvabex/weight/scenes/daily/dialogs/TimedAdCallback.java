/*
 * Tracks one shown reward ad: it stamps the load time and whether the ad was clicked, then on
 * close reports a RewardAdEvent with the elapsed time and, only when rewarded, asks the owner to
 * start the coin claim flow for the same ad.
 */
package com.belvabex.weight.scenes.daily.dialogs;

import android.app.Activity;

import com.belvabex.ads.config.AdConfig;

import core.ads.reward.RewardShowCallback;
import org.garnorio.base.libanalysis.EventReporter;
import core.common.app.stats.ad.RewardAdEvent;

class TimedAdCallback extends RewardShowCallback {

  final GoldEggDialog owner;
  // args
  final int rewardType;
  final Activity adContainer;
  final com.belvabex.ads.reward.model.RewardAd ad;
  // controler
  long loadedTime;
  boolean clicked;
  long showTime;

  TimedAdCallback(GoldEggDialog owner, int reward, Activity context,
    com.belvabex.ads.reward.model.RewardAd provider) {
    this.owner = owner;
    this.rewardType = reward;
    this.adContainer = context;
    this.ad = provider;
  }

  @Override
  public void onAdLoaded(com.belvabex.ads.reward.model.RewardAd provider) {
    super.onAdLoaded(provider);
    loadedTime = System.currentTimeMillis();
  }

  @Override
  public void onAdClicked() {
    super.onAdClicked();
    this.clicked = true;
  }

  @Override
  public void onClosed(boolean rewarded) {
    showTime = System.currentTimeMillis();
    boolean loaded = AdConfig.getFlag(58, 0);
    // Elapsed time is close time minus load time, e.g. loaded at 10000 ms and closed at 25000 ms
    // reports 15000; if onAdLoaded never ran, loadedTime is 0 and the raw close time is reported.
    EventReporter.report(new RewardAdEvent().setEventParam("" + rewardType, showTime - loadedTime, "", loaded, rewarded, clicked));
    if (rewarded) {
      owner.loadAndShowAd(adContainer, ad);
    }
  }
}
