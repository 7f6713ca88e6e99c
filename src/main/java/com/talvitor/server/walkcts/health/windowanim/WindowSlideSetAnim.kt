/*
 * Returns an AnimSetBuilder block that adds one child animation, which WindowMoveAnim builds from
 * the same window, offset and duration.
 */
package com.talvitor.server.walkcts.health.windowanim

import com.talvitor.server.walkcts.health.windowanim.WindowHelper.WindowInfo
import com.talvitor.server.walkcts.health.windowanim.builder.AnimSetBuilder

fun WindowSlideSetAnim(
    windowInfo: WindowInfo?,
    positionOffset: Int,
    duration: Long
) = fun AnimSetBuilder.() {
    anim(
        WindowMoveAnim(
            windowInfo,
            positionOffset,
            duration
        )
    )
}
