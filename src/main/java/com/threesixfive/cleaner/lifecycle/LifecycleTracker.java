/*
 * Registers a single receiver for ACTION_CLOSE_SYSTEM_DIALOGS for each Application and turns its
 * reason extra into a HomeKeyEvent posted on LiveEventBus. start() may be called many times; the
 * synchronized check against registeredApp prevents a second registration for the same app.
 * Nothing unregisters the receiver, so it lasts as long as the app.
 */
package com.threesixfive.cleaner.lifecycle;

import android.app.Application;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;

import com.jeremyliao.liveeventbus.LiveEventBus;

import common.base.core.scene.HomeKeyEvent;

import org.garnorio.base.libenvironment.EnvHelper;

/**
 * Watches the system keys that send the app to the background and posts them as HomeKeyEvent on
 * the LiveEventBus key "scenes".
 */
public final class LifecycleTracker extends BroadcastReceiver {
    static final String KEY_SCENES = "scenes";
    private static LifecycleTracker receiver;
    private static Application registeredApp;

    private LifecycleTracker() {
    }

    public static synchronized void start() {
        Application app = EnvHelper.getApplication();
        // With no application yet, nothing is registered and a later call can still register.
        if (app == null || app == registeredApp) {
            return;
        }
        registeredApp = app;
        receiver = new LifecycleTracker();
        IntentFilter filter = new IntentFilter(Intent.ACTION_CLOSE_SYSTEM_DIALOGS);
        // Android 13 and later take an export flag; RECEIVER_EXPORTED lets the system broadcast
        // reach this receiver.
        if (Build.VERSION.SDK_INT >= 33) {
            app.registerReceiver(receiver, filter, Context.RECEIVER_EXPORTED);
        } else {
            app.registerReceiver(receiver, filter);
        }
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        String reason = intent.getStringExtra("reason");
        // homekey is a Home press, assist a long press and recentapps the recents key. Any other
        // reason, or none, posts nothing.
        HomeKeyEvent event = "homekey".equals(reason) ? HomeKeyEvent.HOME_KEY
                : "assist".equals(reason) ? HomeKeyEvent.HOME_LONG_KEY
                : "recentapps".equals(reason) ? HomeKeyEvent.RECENT_APPS : null;
        if (event != null) {
            LiveEventBus.get(KEY_SCENES, HomeKeyEvent.class).post(event);
        }
    }
}
