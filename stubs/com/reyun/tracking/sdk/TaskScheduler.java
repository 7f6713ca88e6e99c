package com.reyun.tracking.sdk;

import android.os.Handler;
import android.os.HandlerThread;

/**
 * Stand-in for the Reyun SDK's task scheduler (not served): runs tasks after a delay on one
 * background thread.
 */
public class TaskScheduler {
    private Handler handler;

    public synchronized void schedule(Runnable task, long delayMillis) {
        if (handler == null) {
            HandlerThread thread = new HandlerThread("tracking");
            thread.start();
            handler = new Handler(thread.getLooper());
        }
        handler.postDelayed(task, delayMillis);
    }
}
