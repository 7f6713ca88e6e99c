/*
 * When invoked as a builder block, adds a single WindowCenterAnim, built from this window, offset
 * and duration, to the animation set.
 */
package com.talvitor.server.walkcts.health.windowanim

import com.talvitor.server.walkcts.health.windowanim.builder.AnimSetBuilder

class TopMoveSetup(
    private val windowInfo: WindowHelper.WindowInfo?,
    private val positionOffset: Int,
    private val duration: Long
) : Function1<AnimSetBuilder, Unit> {
    override fun invoke(animSet: AnimSetBuilder) {
        animSet.anim(
            WindowCenterAnim(
                windowInfo,
                positionOffset,
                duration
            )
        )
    }
}
