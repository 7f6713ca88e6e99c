/*
 * Tracks one reward ad in the through-train flow: it stamps load and close times, notes a click,
 * and on a reward raises a stored watch counter and posts 141 to the home guide bus. For step 0 a
 * count of exactly 5 shows the pending dialog, other counts close the dialog and reopen the
 * two-step dialog with the new count; step 1 closes the dialog and updates the open two-step
 * dialog. Each result is reported with viewing time and flags.
 */
package com.talvitor.server.walkcts.ui.main.home.view;

import android.app.Dialog;

import base.ad.AdCallback;
import org.garnorio.base.libanalysis.EventReporter;
import base.app.common.stat.event.AdStatEvent;
import base.storage.kv.mmkv.wrapper.util.MmkvStore;

import com.jeremyliao.liveeventbus.LiveEventBus;
import com.belvabex.ads.reward.model.RewardAd;
import com.belvabex.ads.config.AdConfig;

class RewardAdListener extends AdCallback.AdListener {
    long closeTime;
    /**
     * Stamped on load, so the reported duration is close minus load time, e.g. loaded at 10000 ms
     * and closed at 40000 ms gives 30000.
     */
    long showTime;
    boolean clicked;
    final HomeThroughTrainRewardManager owner;
    final int step;
    final Dialog dialog;

    RewardAdListener(HomeThroughTrainRewardManager _owner, boolean _cache, int _step, Dialog _dialog) {
        super(_cache);
        owner = _owner;
        step = _step;
        dialog = _dialog;
    }

    @Override
    public void onLoaded(RewardAd request) {
        super.onLoaded(request);
        showTime = System.currentTimeMillis();
        // The owner is asked to load another reward ad as soon as this one has loaded.
        owner.loadRewardAd();
    }

    @Override
    public void onFailed(RewardAd request) {
        super.onFailed(request);
    }

    @Override
    public void onResult(final boolean rewarded) {
        closeTime = System.currentTimeMillis();
        if (rewarded) {
            // The counter lives under a stored key, so each reward continues from the last saved
            // value; a missing key starts at 0.
            int count = MmkvStore.getInt("mmkv_user_throuain_reward_record_watch_ad_num", 0);
            if (step == 0) {
                final int goal = count + 1;
                MmkvStore.putInt("mmkv_user_throuain_reward_record_watch_ad_num", goal);
                LiveEventBus.get("key_home_guide", Integer.class).post(141);

                // Exact match: a saved 4 becomes 5 and shows the pending dialog, while a saved 5
                // becomes 6 and goes back to the two-step dialog.
                if (goal == 5) {
                    HomeThroughTrainRewardManager.accessShowPendingDialog(owner, dialog);
                } else {
                    if (dialog != null && dialog.isShowing()) if (owner.activity != null && !owner.activity.isFinishing())
                        dialog.dismiss();

                    owner.showTwoStepDialog(goal);
                }
            } else if (step == 1) {
                // Step 1 dismisses before saving the count, then pushes the new count into the
                // two-step dialog only if it exists; it never checks for 5.
                if (dialog != null && dialog.isShowing()) if (owner.activity != null && !owner.activity.isFinishing())
                    dialog.dismiss();

                final int goal = count + 1;
                MmkvStore.putInt("mmkv_user_throuain_reward_record_watch_ad_num", goal);
                LiveEventBus.get("key_home_guide", Integer.class).post(141);
                if (owner.twoStepDialog != null)
                    owner.twoStepDialog.updateCount(goal);
            }
        }

        // Reported for rewarded and unrewarded results alike; if onLoaded never ran, showTime is 0
        // and the duration is the raw close time.
        final boolean unlock_guide = AdConfig.isEnabled(51, 0);
        EventReporter.report(new AdStatEvent()
                .setEventParam("one_step", owner.stepType, owner.requestId, closeTime - showTime, unlock_guide, rewarded, clicked));
    }

    @Override
    public void onAdClicked() {
        super.onAdClicked();
        clicked = true;
    }
}
