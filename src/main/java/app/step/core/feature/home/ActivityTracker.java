/*
 * As lifecycle callbacks, the tracker changes state only on resume and destroy; the other
 * callbacks do nothing. The front activity is held weakly, so the tracker does not keep a finished
 * activity in memory.
 */
package app.step.core.feature.home;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import common.base.core.util.app.RecentQueue;

import java.lang.ref.WeakReference;

/** Follows the app's activities: the one in front and the names of the last two resumed. */
public class ActivityTracker implements Application.ActivityLifecycleCallbacks {
    private WeakReference<Activity> top = new WeakReference<>(null);
    /**
     * Sized for two names; each resume pushes the activity's simple class name.
     */
    private final RecentQueue<String> recent = new RecentQueue<>(2);

    public Activity getTopActivity() {
        return top.get();
    }

    public RecentQueue<String> getStringLiveData() {
        return recent;
    }

    @Override
    public void onActivityResumed(Activity activity) {
        top = new WeakReference<>(activity);
        recent.push(activity.getClass().getSimpleName());
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        // Clears only when the destroyed activity is still the front one, so destroying a
        // background activity keeps the current reference.
        if (top.get() == activity) {
            top = new WeakReference<>(null);
        }
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityStarted(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }
}
