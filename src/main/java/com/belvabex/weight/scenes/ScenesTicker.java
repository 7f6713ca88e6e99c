/*
 * Drives the scene loop: each run first reposts itself on the controller's delayHandler, so the
 * loop goes on even when the run returns early. It then calls requestShowScene unless less than
 * 3000 ms have passed since the last entry time and this is not the first run.
 */
package com.belvabex.weight.scenes;

import androidx.appcompat.app.AppCompatActivity;

class ScenesTicker implements Runnable {
    final long delayMillis;
    final AppCompatActivity activity;

    ScenesTicker(long delayMillis, AppCompatActivity activity) {
        this.delayMillis = delayMillis;
        this.activity = activity;
    }

    @Override
    public void run() {
        ScenesController.delayHandler.postDelayed(this, delayMillis);
        // Example: entry time 10 000, run at 12 500 gives 2500 < 3000, so the run is skipped
        // unless firstRun is still true.
        if (System.currentTimeMillis() - ScenesController.getLastEnterTime() < 3000 && !ScenesController.firstRun) {
            return;
        }
        ScenesController.firstRun = false;
        ScenesController.requestShowScene(activity);
    }
}
