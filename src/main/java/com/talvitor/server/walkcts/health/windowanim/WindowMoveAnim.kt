/*
 * Sets up one decelerating animation that lowers a window's y by the window's width plus
 * positionOffset, and hands each frame to WindowOffsetCallback.
 */
package com.talvitor.server.walkcts.health.windowanim

import androidx.interpolator.view.animation.LinearOutSlowInInterpolator
import com.talvitor.server.walkcts.health.windowanim.builder.AnimBuilder

class WindowMoveAnim(
    private val windowInfo: WindowHelper.WindowInfo?,
    private val positionOffset: Int,
    private val duration: Long
) : Function1<AnimBuilder, Unit> {
    override fun invoke(anim: AnimBuilder) {
        // Missing values count as zero: y 200, width 300 and offset 20 animate from 200 to -120.
        anim.setValues(
            WindowHelper.valueOrZero(windowInfo?.layoutParams?.y),
            WindowHelper.valueOrZero(windowInfo?.layoutParams?.y) - WindowHelper.valueOrZero(
                windowInfo?.width
            ) - positionOffset
        )

        anim.setDuration(duration)
        anim.setInterpolator(LinearOutSlowInInterpolator())

        anim.listener(WindowOffsetCallback(windowInfo))
    }
}
