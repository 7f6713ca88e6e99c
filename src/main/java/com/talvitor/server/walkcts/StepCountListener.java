/*
 * Receives step-count changes, stores the count in the key-value store under a user-step key, and
 * posts it on the key_step_update bus for observers.
 */
package com.talvitor.server.walkcts;

import common.step.callback.StepCallback;
import base.storage.kv.mmkv.wrapper.util.MmkvStore;

import com.jeremyliao.liveeventbus.LiveEventBus;

class StepCountListener implements StepCallback {

    final StepServiceConnection connection;

    StepCountListener(StepServiceConnection connection) {
        this.connection = connection;
    }


    @Override
    public void onStepChanged(int counter) {
        MmkvStore.put("mmkv_user_step_total_time", counter);
        LiveEventBus.get("key_step_update", Integer.class).post(counter);
    }
}
