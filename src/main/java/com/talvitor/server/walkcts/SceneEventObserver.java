/*
 * Reacts to home and long-home key events from the scene bus, at most once per 5000 ms. It takes
 * up to two recent activity names from the shared queue and pushes them to ScenePusher.
 */
package com.talvitor.server.walkcts;

import common.base.core.scene.HomeKeyEvent;
import app.step.core.feature.home.AppUtils;
import common.base.core.util.app.RecentQueue;

import android.text.TextUtils;

import androidx.lifecycle.Observer;

import com.talvitor.server.walkcts.scene.ScenePusher;

class SceneEventObserver implements Observer<HomeKeyEvent> {

    final App app;

    SceneEventObserver(App app) {
        this.app = app;
    }

    @Override
    public void onChanged(HomeKeyEvent event) {
        long now = System.currentTimeMillis();
        switch (event) {
            case HOME_LONG_KEY:
            case HOME_KEY:
                // Because lastHomeKeyTime starts at 0, the first press always passes. A press 3000
                // ms later is dropped and does not restart the 5000 ms window.
                if ((now - app.lastHomeKeyTime) > 5000L) {
                    app.lastHomeKeyTime = now;
                    RecentQueue<String> appActivityName = AppUtils.getStringLiveData();
                    if (appActivityName != null) {
                        // poll removes the names from the queue. With two names, the second one
                        // polled goes first; with one, it is pushed alone with null; with none,
                        // nothing is pushed.
                        String current = appActivityName.poll();
                        String prev = appActivityName.poll();
                        if (!TextUtils.isEmpty(current)) {
                            if (!TextUtils.isEmpty(prev)) {
                                ScenePusher.getInstance().push(prev, current);
                            } else {
                                ScenePusher.getInstance().push(current, null);
                            }
                        }
                    }
                }
                break;
            default:
                break;
        }
    }
}
