/*
 * Shows the main interstitial when the value 99 arrives on "key_main_notify", posting the call
 * through AppContext's handler; other values do nothing.
 */
package com.talvitor.server.walkcts.ui.main;

import base.common.core.app.context.AppContext;

import androidx.lifecycle.Observer;

class MainNotifyObserver implements Observer<Integer> {
    final MainActivity activity;

    MainNotifyObserver(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onChanged(Integer integer) {
        AppContext.getHandler().post(() -> {
            if (integer == 99) {
                // Not forced, so nothing shows unless the activity is resumed and not finishing.
                activity.showInterstitial(false);
            }
        });
    }
}
