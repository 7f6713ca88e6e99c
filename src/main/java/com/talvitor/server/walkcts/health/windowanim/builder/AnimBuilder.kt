package com.talvitor.server.walkcts.health.windowanim.builder

import android.animation.TimeInterpolator
import android.animation.ValueAnimator

/**
 * One int animation of the mask window: start and end values, duration, interpolator, and a
 * listener fed each animated value.
 */
class AnimBuilder {
    internal val animator: ValueAnimator = ValueAnimator.ofInt(0, 0)

    fun setValues(from: Int, to: Int) {
        animator.setIntValues(from, to)
    }

    fun setDuration(duration: Long) {
        animator.duration = duration
    }

    fun setInterpolator(interpolator: TimeInterpolator) {
        animator.interpolator = interpolator
    }

    fun listener(block: (Any) -> Unit) {
        animator.addUpdateListener { block(it.animatedValue) }
    }
}
