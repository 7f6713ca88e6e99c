package common.app.base.infra.thread;

import android.os.Handler;
import android.os.Looper;

/** Runs a task on the main thread after a delay. */
public final class DelayedRunner {
    private static final Handler handler = new Handler(Looper.getMainLooper());

    private DelayedRunner() {
    }

    public static void runDelayed(Runnable task, long delayMillis) {
        handler.postDelayed(task, delayMillis);
    }
}
