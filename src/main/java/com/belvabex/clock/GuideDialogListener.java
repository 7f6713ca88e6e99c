/*
 * Handles the final guide dialog. Choosing a reward records step 4, saves the reward type and the
 * current time, and opens the clock task screen; closing only posts a home-guide event during a
 * first guide.
 */
package com.belvabex.clock;

import android.content.Intent;

import com.jeremyliao.liveeventbus.LiveEventBus;
import com.belvabex.clock.activity.ClockTaskActivity;
import com.belvabex.clock.dialog.RewardDialog;

import base.storage.kv.mmkv.wrapper.util.MmkvStore;

class GuideDialogListener implements RewardDialog.RewardDialogListener {
    final ClockGuideManager owner;

    GuideDialogListener(ClockGuideManager owner) {
        this.owner = owner;
    }

    @Override
    public void onClose() {
        if (owner.firstGuide) {
            // Posts 136 on the key_home_guide channel, and only when this run was a first-time
            // guide.
            LiveEventBus.get("key_home_guide", Integer.class).post(136);
        }
    }

    @Override
    public void onRewardChosen(int rewardType) {
        // Written first so that the next handleClockState call goes straight to the task screen.
        MmkvStore.putInt("mmkv_clock_step_record", 4);
        owner.clockRepository.saveRewardType(rewardType);
        owner.clockRepository.saveStartTime(System.currentTimeMillis());
        Intent intent = new Intent(owner.activity, ClockTaskActivity.class);
        intent.putExtra("clock_intent_extra_first_guide", owner.firstGuide);
        owner.activity.startActivity(intent);
    }
}
