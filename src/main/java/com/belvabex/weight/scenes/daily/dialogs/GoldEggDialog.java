/*
 * Runs the gold egg daily scene. show opens a GoldEggDialog2 prompt, and confirming it loads
 * reward ad type 58. DialogAdCallback then dismisses the prompt and calls back into showRewardAd,
 * and a rewarded close reported by TimedAdCallback leads to loadAndShowAd, which configures a
 * shared CoinRewardLoader. Package callbacks reach the private methods only through the static
 * relay helpers, and each successful show adds one to a counter kept in MmkvStore.
 */
package com.belvabex.weight.scenes.daily.dialogs;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;

import com.belvabex.weight.dialog.reward.GoldEggDialog2;
import com.belvabex.weight.scenes2.LowDailyScenesBase;

import core.ads.reward.RewardAdRequest;
import core.ads.reward.RewardCallback;
import app.reward.core.net.compat.coin.CoinRewardLoader;
import app.reward.core.net.compat.request.RewardRequest;
import base.common.core.page.track.ShownActivities;
import base.storage.kv.mmkv.wrapper.util.MmkvStore;

@SuppressLint("LongLogTag")
public class GoldEggDialog implements LowDailyScenesBase {

  private static final String TAG = "main.GoldEggDialogScenes";
  private static final boolean DEBUG = false;

  boolean enabled = true;

  /**
   * Static relays let callbacks in this package call private methods on the given owner instance.
   */
  static void relayShowRewardAd(GoldEggDialog owner, com.belvabex.ads.reward.model.RewardAd provider, int rewardType,
    Activity context) {
    owner.showRewardAd(provider, rewardType, context);
  }

  static void relayShowCountdownDialog(GoldEggDialog owner, int rewardType, long delayTime, Activity context) {
    owner.showCountdownDialog(rewardType, delayTime, context);
  }

  /**
   * Reports the scene as available in all cases.
   */
  @Override
  public boolean isAvailable() {
    final int count = MmkvStore.getInt("mmkv_scenes_gold_egg_max_count", 0);
    return true;
  }

  @Override
  public boolean show(Activity context) {
    // Returns false without showing when the activity's hash code is already recorded in
    // ShownActivities.
    if (!isAvailable() || ShownActivities.getInstance().contains(context.hashCode())) {
      return false;
    }
    // show dialog!
    MmkvStore.putInt("mmkv_scenes_gold_egg_max_count", MmkvStore.getInt("mmkv_scenes_gold_egg_max_count", 0) + 1);
    // The listener keeps the dialog itself so the prompt can be dismissed once the ad has loaded.
    GoldEggDialog2 dialog = new GoldEggDialog2(context);
    dialog.setListener(new GoldEggRewardCallback(this, context, dialog));
    dialog.show();
    return true;
  }

  /**
   * rewardType also goes into DialogAdCallback as its index, so the loaded ad is later shown under
   * the same type.
   */
  final void loadRewardAd(Activity context, int rewardType, String adPosId, RewardCallback callback, Dialog dialog) {
    new RewardAdRequest.Builder().setRewardType(rewardType).setFlag(0).build()
      .load(context, adPosId, new DialogAdCallback(this, callback, context, dialog, rewardType));
  }

  private void showRewardAd(com.belvabex.ads.reward.model.RewardAd provider, int rewardType, Activity context) {
    provider.show(context, new TimedAdCallback(this, rewardType, context, provider));
  }

  CoinRewardLoader loader;

  final void loadAndShowAd(Activity context, com.belvabex.ads.reward.model.RewardAd provider) {
    // The loader is built once from the first activity passed in and reused afterwards; its config
    // and listener are replaced on every call.
    if (loader == null) {
      loader = new CoinRewardLoader(context);
    }
    int rewardType = provider.getRewardType();
    String adPosId = com.belvabex.ads.util.AdHelper.getAdKey(provider);
    loader.setCancelable(false)
      .setConfig(new RewardRequest(rewardType, adPosId))
      .setListener(new RewardAdCallback(this, context, provider));
  }

  /** Shows the countdown dialog while the activity is still valid. */
  private void showCountdownDialog(int rewardType, long delayTime, Activity context) {
    if (context != null && !context.isFinishing()) {
      // The reward type is passed as text and the delay is narrowed to int, so a delay above
      // Integer.MAX_VALUE wraps.
      com.belvabex.weight.dialog.reward.GoldEggDialog dialog = new com.belvabex.weight.dialog.reward.GoldEggDialog(context, rewardType + "", (int) delayTime, enabled);
      dialog.setListener(new GoldEggRewardCallback2(this, delayTime, dialog, context));
      dialog.show();
    }
  }

}
