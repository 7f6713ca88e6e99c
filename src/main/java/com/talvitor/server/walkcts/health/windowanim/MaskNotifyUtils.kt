/*
 * Shows an inflated layout as a 360 by 100 dp window at the top of an activity through
 * WindowHelper, slides it in with an animation set, and reports touches on it to a caller-supplied
 * listener.
 */
package com.talvitor.server.walkcts.health.windowanim

import android.app.Activity
import android.content.res.Resources
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import com.talvitor.server.walkcts.health.windowanim.builder.animSet

class MaskNotifier {
    companion object {
        fun showTopGravityWindow(
            activity: Activity,
            layout: Int,
            maskOnClickListener: MaskOnClickListener
        ) {
            // A finishing activity gets no window: the method returns before anything is inflated.
            if (activity.isFinishing) {
                return
            }

            val view = LayoutInflater.from(activity).inflate(layout, null)
            val windowInfo = WindowHelper.WindowInfo(view).apply {
                width = dp2px(360.0)
                height = dp2px(100.0)
            }
            WindowHelper.show(activity, "top", windowInfo, 18) {
                    info ->
                animSet {
                    anim(WindowTopSlideAnim(info, windowInfo))
                    start()
                }.apply {
                    // Three seconds after the animation starts, stepText runs on the main looper
                    // against the object that animSet returned.
                    Handler(Looper.getMainLooper()).postDelayed(Runnable { stepText() }, 3000)
                }
            }
            // Each touch is reported as one onClick and then consumed by returning true.
            WindowHelper.setTouchListener { view, info ->
                maskOnClickListener.onClick()
                true
            }
        }

        interface MaskOnClickListener {
            fun onClick()
        }

        fun dp2px(dpValue: Double): Int {
            val dm = Resources.getSystem().displayMetrics
            // Uses system display metrics and adds 0.5 so truncation rounds to nearest: 360 dp at
            // density 2.75 gives 990.5, which becomes 990.
            return (dpValue * dm.density + 0.5f).toInt()
        }
    }
}
