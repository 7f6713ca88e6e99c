package com.talvitor.server.walkcts.health.windowanim

import android.app.Activity
import android.graphics.PixelFormat
import android.view.Gravity
import android.view.View
import android.view.WindowManager

/**
 * Adds the mask view to an activity's window manager, moves it, and removes it again. One window
 * is shown at a time; touch handling and removal act on it.
 */
object WindowHelper {
    private var current: WindowInfo? = null

    class WindowInfo(val view: View) {
        var width = 0
        var height = 0
        var layoutParams: WindowManager.LayoutParams? = null
        internal var windowManager: WindowManager? = null

        fun layoutParams(): WindowManager.LayoutParams? = layoutParams
    }

    /**
     * Shows info's view at the given gravity ("top" or centred), starting just outside the top
     * edge (y = -(height + offset)) so an animation can bring it in; then calls onShown.
     */
    fun show(activity: Activity, gravity: String, info: WindowInfo, offset: Int, onShown: (WindowInfo) -> Unit) {
        onAnimEnd(current)
        val params = WindowManager.LayoutParams(
            info.width,
            info.height,
            WindowManager.LayoutParams.TYPE_APPLICATION,
            WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE or WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS,
            PixelFormat.TRANSLUCENT
        )
        params.token = activity.window.decorView.windowToken
        if (gravity == "top") {
            params.gravity = Gravity.TOP or Gravity.CENTER_HORIZONTAL
            params.y = -(info.height + offset)
        } else {
            params.gravity = Gravity.CENTER
        }
        info.layoutParams = params
        info.windowManager = activity.windowManager
        activity.windowManager.addView(info.view, params)
        current = info
        onShown(info)
    }

    fun setTouchListener(block: (View, WindowInfo) -> Boolean) {
        val info = current ?: return
        info.view.setOnTouchListener { v, _ -> block(v, info) }
    }

    /** Removes the given window, or the shown one when null. */
    fun onAnimEnd(info: WindowInfo?) {
        val target = info ?: current ?: return
        val wm = target.windowManager ?: return
        if (target.view.parent != null) {
            wm.removeViewImmediate(target.view)
        }
        target.windowManager = null
        if (target === current) {
            current = null
        }
    }

    fun valueOrZero(value: Int?): Int = value ?: 0

    fun moveTo(info: WindowInfo?, x: Int? = null, y: Int? = null) {
        val params = info?.layoutParams ?: return
        if (x != null) params.x = x
        if (y != null) params.y = y
        val wm = info.windowManager ?: return
        if (info.view.parent != null) {
            wm.updateViewLayout(info.view, params)
        }
    }

}
