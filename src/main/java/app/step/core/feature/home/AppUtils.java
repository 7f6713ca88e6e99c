/*
 * Holds process-wide static state: the Application, a debug flag and an ActivityTracker. init
 * registers the tracker for activity lifecycle callbacks and then sets up ToastWindow. When init
 * has not run, getApplication reads the application from the framework by reflection and caches
 * it. The class also formats decimals for display and reports whether a network is available.
 */
package app.step.core.feature.home;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import common.base.core.util.app.RecentQueue;

import java.lang.reflect.InvocationTargetException;
import java.math.BigDecimal;
import java.math.RoundingMode;

public class AppUtils {
    public static boolean debug;
    public static Application application;

    public static ActivityTracker activityTracker = new ActivityTracker();

    /**
     * Returns null instead of throwing when the tracker fails.
     */
    public static Activity getTopActivity() {
        try {
            return activityTracker.getTopActivity();
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * 反射方式获取application
     */
    public static Application getApplicationByReflection() {
        // Reads the current application through ActivityThread. A reflection failure or a null
        // result both end in NullPointerException, so this method never returns null.
        try {
            Class<?> activityThread = Class.forName("android.app.ActivityThread");
            Object thread = activityThread.getMethod("currentActivityThread").invoke(null);
            Object app = activityThread.getMethod("getApplication").invoke(thread);
            if (app == null) {
                throw new NullPointerException("u should init first");
            }
            return (Application) app;
        } catch (ClassNotFoundException | IllegalAccessException |
                NoSuchMethodException | InvocationTargetException e) {
            e.printStackTrace();
        }
        throw new NullPointerException("u should init first");
    }


    public static RecentQueue<String> getStringLiveData(){
      return activityTracker.getStringLiveData();
    }

    /**
     * Rounds to two places with HALF_DOWN and drops the fraction when the result is whole: 2.0
     * gives "2" and 2.5 gives "2.5". new BigDecimal(double) keeps the exact binary value, so
     * 1.005, which is stored slightly below, gives "1".
     */
    public static String formatDecimal(double rawValue) {
        BigDecimal bigDecimal = new BigDecimal(rawValue);
        double value = bigDecimal.setScale(2, RoundingMode.HALF_DOWN).doubleValue();
        if (Math.round(value) - value == 0) {
            return String.valueOf((long) value);
        }
        return String.valueOf(value);
    }

    public boolean isDebugEnabled() {
        return debug;
    }

    // 提供不用初始化就能用的Application
    public static Application getApplication() {
        // Falls back to reflection only while no application has been set, then caches the result;
        // the fallback may throw NullPointerException.
        if (application == null) {
            application = getApplicationByReflection();
        }
        return application;
    }

    /**
     * 在Application中初始化
     */
    public static void init(Application app, boolean isDebug) {
        // The field is assigned before registration because registration is called through it.
        application = app;
        debug = isDebug;
        application.registerActivityLifecycleCallbacks(activityTracker);
        ToastWindow.init(app);
    }

    public static boolean isNetworkAvailable(Context context) {
        try {
            ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo activeNetworkInfo = cm.getActiveNetworkInfo();
            return activeNetworkInfo != null && activeNetworkInfo.isAvailable();
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }
}
