/*
 * Runs from the y of info to 0 over a fixed 250 and moves windowInfo through WindowOffsetUpdater.
 */
package com.talvitor.server.walkcts.health.windowanim

import androidx.interpolator.view.animation.LinearOutSlowInInterpolator
import com.talvitor.server.walkcts.health.windowanim.WindowHelper.WindowInfo
import com.talvitor.server.walkcts.health.windowanim.builder.AnimBuilder

internal fun WindowTopSlideAnim(
    info: WindowInfo,
    windowInfo: WindowInfo?
) = fun AnimBuilder.() {
    setValues(
        info.layoutParams()?.y ?: 0,
        0
    )
    setInterpolator(LinearOutSlowInInterpolator())
    setDuration(250)
    listener(
        WindowOffsetUpdater(
            windowInfo
        )
    )
}
