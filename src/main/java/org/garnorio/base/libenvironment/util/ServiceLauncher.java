package org.garnorio.base.libenvironment.util;

import android.content.Context;
import android.content.Intent;
import android.os.Build;

import org.garnorio.base.libenvironment.EnvHelper;

/** Starts a service from the application context; a foreground start from Android 8 on. */
public final class ServiceLauncher {
    private ServiceLauncher() {
    }

    public static void startService(Intent intent) {
        Context context = EnvHelper.getContext();
        if (context == null) {
            return;
        }
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                context.startForegroundService(intent);
            } else {
                context.startService(intent);
            }
        } catch (RuntimeException e) {
            // Background start limits: the service is started again on the next launch.
        }
    }
}
