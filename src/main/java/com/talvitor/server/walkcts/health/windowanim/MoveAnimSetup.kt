/*
 * Adds one animation to a set that eases a window's y from its current layout y (zero when absent)
 * to the fixed positionOffset over duration.
 */
package com.talvitor.server.walkcts.health.windowanim

import androidx.interpolator.view.animation.LinearOutSlowInInterpolator
import com.talvitor.server.walkcts.health.windowanim.builder.AnimSetBuilder

class MoveAnimSetup(
    private val windowInfo: WindowHelper.WindowInfo?,
    private val positionOffset: Int,
    private val duration: Long
) : Function1<AnimSetBuilder, Unit> {

    override fun invoke(animSet: AnimSetBuilder) {
        animSet.anim {
            setValues(
                WindowHelper.valueOrZero(windowInfo?.layoutParams?.y),
                positionOffset
            )
            setDuration(duration)
            setInterpolator(LinearOutSlowInInterpolator())
            listener {
                // Frame values are cast to Int, so the animator must emit Ints.
                WindowHelper.moveTo(windowInfo, y = it as Int)
            }
        }
    }
}
