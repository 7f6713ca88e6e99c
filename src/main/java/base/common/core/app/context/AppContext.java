package base.common.core.app.context;

import android.app.Application;
import android.os.Handler;
import android.os.Looper;

/**
 * The application context and the main-thread handler, for code that has no context at hand.
 * The application is the one the process runs (the manifest's Application), looked up once.
 */
public final class AppContext {

    private static Application application;
    private static Handler mainHandler;

    private AppContext() {
    }

    public static synchronized Application getContext() {
        if (application == null) {
            application = currentApplication();
        }
        return application;
    }

    public static synchronized Handler getMainHandler() {
        if (mainHandler == null) {
            mainHandler = new Handler(Looper.getMainLooper());
        }
        return mainHandler;
    }

    public static Handler getHandler() {
        return getMainHandler();
    }

    private static Application currentApplication() {
        try {
            Object app = Class.forName("android.app.ActivityThread")
                    .getMethod("currentApplication").invoke(null);
            if (app != null) {
                return (Application) app;
            }
        } catch (ReflectiveOperationException e) {
            e.printStackTrace();
        }
        throw new IllegalStateException("No application is running yet");
    }
}
