/*
 * Inspects the process's window list, read through WindowManagerGlobalProxy as parallel lists of
 * views and layout params, to find windows related to an activity's window. Token matching counts
 * windows that share the activity's token or the decor view's params token, or that have no token.
 * Stacking order finds the windows listed after the activity, up to the next tracked activity. The
 * stacking check relies on registerActivityTracker having been called with the Application first.
 */
package com.belvabex.weight.floatwindow

import android.app.Activity
import android.app.Application
import android.util.Log
import android.view.View

object FloatWindowDetector {
    /**
     * Created on first use and shared by registration and getWindowsAbove.
     */
    private val activityTracker by lazy { ActivityTracker() }

    @JvmStatic
    fun hasFloatWindow(activity: Activity): Boolean {
        val decorView = activity.window.decorView
        val token = decorView.windowToken
        val views = WindowManagerGlobalProxy.views
        val viewIndex = views.indexOf(decorView)
        val params = WindowManagerGlobalProxy.params

        val viewParams = params[viewIndex]
        val viewToken = viewParams.token
        val allTokens = params.map { it.token }
        // Windows bound to the activity's window token, to the decor view's layout token, or to no token at all
        val otherViewTokens = allTokens.filter { it == token || it == null || it == viewToken }
        Log.d("lele", "hasFloatWindowByToken: ${otherViewTokens.size}")
        val otherWindowTokens = allTokens.filter { it == token || it == null || it == viewToken }
        // The activity's own window always matches the filter, so more than one match means at
        // least one other related window exists.
        return (otherWindowTokens.size > 1)
    }

    fun hasWindowsAbove(activity: Activity): Boolean = getWindowsAbove(activity).isNotEmpty()

    fun getWindowsAbove(activity: Activity): List<View> {
        val decorView = activity.window.decorView
        val activityViews = activityTracker.activities.map { it.window.decorView }
        val wms = WindowManagerGlobalProxy.views

        // first throws NoSuchElementException when the decor view is not in the window list.
        val decorIndex = wms.indexOf(wms.first { it == decorView })

        // Collect the windows stacked above this activity until the next activity window is reached
        val aboveViews = mutableListOf<View>()
        for (i in decorIndex + 1 until wms.size) {
            val view = wms[i]
            if (!activityViews.contains(view)) {
                aboveViews.add(view)
            } else {
                break
            }
        }
        return aboveViews
    }

    @JvmStatic
    fun registerActivityTracker(context: Application) {
        context.registerActivityLifecycleCallbacks(activityTracker)
    }

    @JvmStatic
    fun getOtherFloatWindows(activity: Activity): List<View> {
        val decorView = activity.window.decorView
        val token = decorView.windowToken
        val views = WindowManagerGlobalProxy.views
        val viewIndex = views.indexOf(decorView)
        val params = WindowManagerGlobalProxy.params

        val viewParams = params[viewIndex]
        val viewToken = viewParams.token

        return params.mapIndexedNotNull { index, elem ->
            val elemToken = elem.token
            // Example: params tokens [A, null, B, A], with the activity at index 0 and both tokens
            // equal to A, yield the views at indices 1 and 3.
            if (index != viewIndex && (elemToken == token || elemToken == null || elemToken == viewToken)) {
                views[index]
            } else {
                null
            }
        }
    }
}
