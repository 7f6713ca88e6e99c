/*
 * Returns a callback that reports the animation's end to WindowHelper.onAnimEnd and ignores the
 * animator.
 */
package com.talvitor.server.walkcts.health.windowanim

import android.animation.Animator
import com.talvitor.server.walkcts.health.windowanim.WindowHelper.WindowInfo

private fun AnimEndListener(
    windowInfo: WindowInfo?
) = fun(animator: Animator) {
    WindowHelper.onAnimEnd(windowInfo)
}
