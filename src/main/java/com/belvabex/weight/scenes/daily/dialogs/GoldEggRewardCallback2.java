/*
 * Listener for the gold egg reward dialog: collecting just closes it and notifies, while doubling
 * stores the coin amount, refreshes the header and may start a reward ad.
 */
package com.belvabex.weight.scenes.daily.dialogs;

import android.app.Activity;

import com.jeremyliao.liveeventbus.LiveEventBus;
import base.storage.kv.mmkv.wrapper.util.MmkvStore;

class GoldEggRewardCallback2 implements com.belvabex.weight.dialog.reward.GoldEggDialog.GoldEggDialogListener {
    final com.belvabex.weight.dialog.reward.GoldEggDialog dialog;
    final GoldEggDialog controller;
    final long goldCoins;
    final Activity activity;

    GoldEggRewardCallback2(
            GoldEggDialog controller,
            long goldCoins,
            com.belvabex.weight.dialog.reward.GoldEggDialog dialog,
            Activity activity
    ) {
        this.controller = controller;
        this.goldCoins = goldCoins;
        this.dialog = dialog;
        this.activity = activity;
    }

    @Override
    public void onReceive() {
        dialog.dismiss();
        LiveEventBus.get("key_main_notify", Integer.class).post(99);
    }

    @Override
    public void onDouble(boolean show) {
        // The long amount is cast to int for storage. It is written before the header update event
        // is posted, so a header listener that reads this key sees the new value.
        MmkvStore.putInt("mmkv_new_user_gold_coin", (int) goldCoins);
        LiveEventBus.get("key_home_header_update", Integer.class).post(133);
        dialog.dismiss();
        // Only when show is true does the controller get disabled and a rewarded ad load, with a
        // GoldEggCallbackBase wrapping this listener to receive the ad result.
        if (show) {
            controller.enabled = false;
            controller.loadRewardAd(activity, 58, "home_gold_egg_reward_ad", new GoldEggCallbackBase(this), dialog);
        }
    }

    @Override
    public void onDismissed() {

    }
}
