/*
 * Handles the step service binding: on connect it stores and broadcasts the current total step
 * count once, then gives the service a listener for later updates.
 */
package com.talvitor.server.walkcts;

import base.storage.kv.mmkv.wrapper.util.MmkvStore;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

import com.talvitor.step.service.StepService;
import com.jeremyliao.liveeventbus.LiveEventBus;

class StepServiceConnection implements ServiceConnection {
    final App app;

    StepServiceConnection(App app) {
        this.app = app;
    }

    @Override // android.content.ServiceConnection
    public void onServiceConnected(ComponentName name, IBinder binder) {
        // A binder of any other type is ignored, so no count is stored or posted.
        if (binder instanceof StepService.StepBinder) {
            StepService service = ((StepService.StepBinder) binder).getService();
            int steps = service.getTotalSteps();
            MmkvStore.putInt("mmkv_user_step_total_time", steps);
            LiveEventBus.get("key_step_update", Integer.class).post(steps);
            service.setStepListener(new StepCountListener(this));
        }
    }

    @Override // android.content.ServiceConnection
    public void onServiceDisconnected(ComponentName name) {
    }
}
