/*
 * Puts itself in front of the process-wide default uncaught-exception handler. init installs one
 * instance, and each crash is reported to AnalysisSdk as a "crash" event with thread, error and
 * stack before being passed to the handler that was set before.
 */
package common.base.core.analytics;

import android.app.Application;
import android.util.Log;

import java.util.HashMap;
import java.util.Map;

import org.garnorio.base.libanalysis.AnalysisSdk;

/** Records an uncaught exception as a "crash" event, then lets the previous handler run. */
public final class CrashGuard implements Thread.UncaughtExceptionHandler {

    /**
     * Checked in init so a second call does not wrap the guard in another one and report each
     * crash twice.
     */
    private static CrashGuard installed;
    private final Thread.UncaughtExceptionHandler previous;

    private CrashGuard(Thread.UncaughtExceptionHandler previous) {
        this.previous = previous;
    }

    public static synchronized void init(Application application) {
        if (installed == null) {
            installed = new CrashGuard(Thread.getDefaultUncaughtExceptionHandler());
            Thread.setDefaultUncaughtExceptionHandler(installed);
        }
    }

    @Override
    public void uncaughtException(Thread thread, Throwable error) {
        // The finally block hands the crash on even if building or sending the report throws.
        try {
            Map<String, Object> params = new HashMap<>();
            params.put("thread", thread.getName());
            params.put("error", String.valueOf(error));
            params.put("stack", Log.getStackTraceString(error));
            AnalysisSdk.report("crash", params);
        } finally {
            // With no earlier handler, nothing further runs here.
            if (previous != null) {
                previous.uncaughtException(thread, error);
            }
        }
    }
}
