/*
 * Turns click codes from the "key_main_click" bus into tab switches on MainActivity, deferring
 * each switch through AppContext's handler.
 */
package com.talvitor.server.walkcts.ui.main;

import base.common.core.app.context.AppContext;

import androidx.lifecycle.Observer;

class MainClickObserver implements Observer<Integer> {
    final MainActivity activity;

    MainClickObserver(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onChanged(Integer integer) {
        AppContext.getHandler().post(
            () -> {
                // Codes 110 to 113 map to tabs 1 to 4, so 112 selects the red pack tab at index 3;
                // any other value is ignored, and home is never selected here.
                switch (integer) {
                    case 110:
                        activity.selectTab(1);
                        break;
                    case 111:
                        activity.selectTab(2);
                        break;
                    case 112:
                        activity.selectTab(3);
                        break;
                    case 113:
                        activity.selectTab(4);
                        break;
                }
            });
    }
}
