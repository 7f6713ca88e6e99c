/*
 * Sets up an AnimBuilder that runs from the window's current x down by one window width plus
 * positionOffset. It eases out and passes each value to WindowYUpdater.
 */
package com.talvitor.server.walkcts.health.windowanim

import androidx.interpolator.view.animation.LinearOutSlowInInterpolator
import com.talvitor.server.walkcts.health.windowanim.WindowHelper.WindowInfo
import com.talvitor.server.walkcts.health.windowanim.builder.AnimBuilder

internal fun WindowCenterAnim(
    windowInfo: WindowInfo?,
    positionOffset: Int,
    duration: Long
) = fun AnimBuilder.() {
    setValues(
        WindowHelper.valueOrZero(windowInfo?.layoutParams()?.x),
        WindowHelper.valueOrZero(
            windowInfo?.layoutParams()?.x
        ) - WindowHelper.valueOrZero(windowInfo?.layoutParams()?.width) - positionOffset
    )
    setDuration(duration)
    setInterpolator(LinearOutSlowInInterpolator())
    listener(
        WindowYUpdater(
            windowInfo
        )
    )
}
