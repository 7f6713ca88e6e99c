/*
 * On confirming the reward-success dialog, records step 1 and then shows the reminder dialog;
 * cancel does nothing and leaves the stored step unchanged.
 */
package com.belvabex.clock;

import com.belvabex.clock.dialog.RewardSuccessDialog;

import base.storage.kv.mmkv.wrapper.util.MmkvStore;

class ReminderDialogListener implements RewardSuccessDialog.RewardSuccessListener {
    final ClockGuideManager owner;

    ReminderDialogListener(ClockGuideManager owner) {
        this.owner = owner;
    }

    @Override
    public void onConfirm() {
        MmkvStore.putInt("mmkv_clock_step_record", 1);
        owner.showReminderDialog();
    }

    @Override
    public void onCancel() {
    }
}
