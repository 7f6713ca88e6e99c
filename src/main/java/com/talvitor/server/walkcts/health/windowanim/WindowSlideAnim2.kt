/*
 * Sets up an AnimBuilder that runs from the window's current x to positionOffset over duration. It
 * eases out and passes each value to WindowYAnimator.
 */
package com.talvitor.server.walkcts.health.windowanim

import androidx.interpolator.view.animation.LinearOutSlowInInterpolator
import com.talvitor.server.walkcts.health.windowanim.WindowHelper.WindowInfo
import com.talvitor.server.walkcts.health.windowanim.builder.AnimBuilder

internal fun WindowSlideAnim(
    windowInfo: WindowInfo?,
    positionOffset: Int,
    duration: Long
) = fun AnimBuilder.() {
    setValues(
        WindowHelper.valueOrZero(windowInfo?.layoutParams()?.x),
        positionOffset
    )
    setDuration(duration)
    setInterpolator(LinearOutSlowInInterpolator())
    listener(
        WindowYAnimator(
            windowInfo
        )
    )
}
