package common.base.core.util.app.ui;

import android.os.Looper;

/** Runs a callback once the main thread is idle, i.e. when the first UI work is done. */
public final class UiHelper {
    /** Told with true once the main thread went idle. */
    public interface ReadyCallback {
        void onReady(boolean ready);
    }

    private UiHelper() {
    }

    public static void onReady(ReadyCallback callback) {
        Looper.getMainLooper().getQueue().addIdleHandler(() -> {
            callback.onReady(true);
            return false;
        });
    }
}
