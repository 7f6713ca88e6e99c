/*
 * Posts a one-time initialization to a handler on the main looper, either at once (message 0) or
 * after a short (1) or long (2) delay. While initialized is false and the environment is not
 * restricted, at most one delayed message stays pending, and the long delay replaces a pending
 * short one.
 */
package com.talvitor.server.walkcts;

import android.app.Application;
import android.os.Handler;
import android.os.Looper;

import com.talvitor.server.walkcts.ui.AnimatedDialog;

import org.garnorio.base.libenvironment.EnvironmentState;

public class DelayInitManager {
    private static final boolean DEBUG = false;
    private static String handlerName = "DelayInitHandle";
    /**
     * Volatile so that the double-checked locking in getInstance publishes a fully built instance.
     */
    private static volatile DelayInitManager instance;
    Application application;
    InitCallback callback;
    // message 0 runs the init at once, messages 1 and 2 run it after a delay
    private Handler handler;
    volatile boolean initialized = false;

    public interface InitCallback {
        void onReady(Application application);
    }

    private DelayInitManager() {
        Looper looper = Looper.getMainLooper();
        this.handler = new MessageHandler(this, looper);
    }

    public static DelayInitManager getInstance() {
        if (instance == null) {
            synchronized (DelayInitManager.class) {
                if (instance == null) {
                    instance = new DelayInitManager();
                }
            }
        }
        return instance;
    }

    public void initNow() {
        if (this.initialized) {
            return;
        }
        if (!EnvironmentState.isRestricted()) {
            // Pending delayed messages are neither checked nor removed here.
            this.handler.sendEmptyMessage(0);
        }
    }

    public void scheduleShortInit() {
        if (this.initialized) {
            return;
        }
        // Skipped while message 1 or 2 is pending, so repeated calls never stack timers or cut
        // short a long delay.
        if (!EnvironmentState.isRestricted() && !this.handler.hasMessages(1) && !this.handler.hasMessages(2)) {
            this.handler.sendEmptyMessageDelayed(1, AnimatedDialog.getInitDelay());
        }
    }

    public void scheduleLongInit() {
        if (this.initialized) {
            return;
        }
        if (!EnvironmentState.isRestricted()) {
            // Only a lone pending message 1 is swapped for message 2; a pending message 2 keeps
            // its timer.
            if (this.handler.hasMessages(1) || this.handler.hasMessages(2)) {
                if (this.handler.hasMessages(1) && !this.handler.hasMessages(2)) {
                    this.handler.removeMessages(1);
                    this.handler.sendEmptyMessageDelayed(2, AnimatedDialog.getRescheduleDelay());
                    return;
                }
                return;
            }
            this.handler.sendEmptyMessageDelayed(2, AnimatedDialog.getRescheduleDelay());
        }
    }

    public void cancelInit() {
        // Message 0 is not removed, so an initNow request that is already queued still runs.
        this.handler.removeMessages(1);
        this.handler.removeMessages(2);
    }

    public void setApplication(Application application) {
        this.application = application;
    }

    public void setCallback(InitCallback callback) {
        this.callback = callback;
    }
}
