/*
 * Keeps the activities that are currently alive, adding each one when it is created and removing
 * it when it is destroyed. It sees events only once it is registered on the Application, and its
 * other callbacks do nothing.
 */
package com.belvabex.weight.floatwindow

import android.app.Activity
import android.app.Application
import android.os.Bundle

class ActivityTracker : Application.ActivityLifecycleCallbacks {
    private val _activities = ArrayList<Activity>()
    /**
     * Each read returns a fresh copy, so callers never see later changes.
     */
    val activities: List<Activity> get() = _activities.toList()

    override fun onActivityStopped(activity: Activity) {}

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        _activities.add(activity)
    }

    override fun onActivityStarted(activity: Activity) {}

    override fun onActivityResumed(activity: Activity) {}

    override fun onActivityPaused(activity: Activity) {}

    override fun onActivityDestroyed(activity: Activity) {
        _activities.remove(activity)
    }
}
