package com.talvitor.server.walkcts.activate;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import com.talvitor.server.walkcts.ZenveFen.StepManager;

import org.garnorio.base.libenvironment.EnvironmentManager;

/**
 * On screen-on and unlock, repeats the activation report for a user it was enabled for, and
 * checks the server time for the own activation.
 */
public class ActivationReceiver extends BroadcastReceiver {

    public static void registerReceiver(ActivationReceiver receiver) {
        IntentFilter filter = new IntentFilter();
        filter.addAction(Intent.ACTION_SCREEN_ON);
        filter.addAction(Intent.ACTION_USER_PRESENT);
        EnvironmentManager.getContext().registerReceiver(receiver, filter);
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        StepManager manager = StepManager.getInstance();
        if (manager.isReady()) {
            manager.onResume();
        }
        ServerTimeChecker.check();
    }
}
