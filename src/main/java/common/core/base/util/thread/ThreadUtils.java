/*
 * Posts work to the main thread's looper after a delay, through one shared Handler.
 */
package common.core.base.util.thread;

import android.os.Handler;
import android.os.Looper;

/**
 * Runs work on the main thread.
 */
public final class ThreadUtils {

    /**
     * Bound to the main looper, so a task posted from any thread runs on the UI thread.
     */
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private ThreadUtils() {
    }

    public static void runOnUiDelayed(Runnable runnable, long delayMillis) {
        MAIN.postDelayed(runnable, delayMillis);
    }
}
