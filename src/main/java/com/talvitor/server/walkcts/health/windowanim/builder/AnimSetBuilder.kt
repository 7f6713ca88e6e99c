package com.talvitor.server.walkcts.health.windowanim.builder

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.AnimatorSet
import com.talvitor.server.walkcts.health.windowanim.WindowHelper

/** Builds a set of window animations played together. */
fun animSet(block: AnimSetBuilder.() -> Unit): AnimSetBuilder = AnimSetBuilder().apply(block)

class AnimSetBuilder {
    private val anims = ArrayList<AnimBuilder>()

    fun anim(block: AnimBuilder.() -> Unit) {
        anims.add(AnimBuilder().apply(block))
    }

    fun start() {
        val set = AnimatorSet()
        set.playTogether(anims.map { it.animator })
        set.start()
    }

    /**
     * The window's closing step: plays the animations back to their start values, then removes
     * the shown window.
     */
    fun stepText() {
        if (anims.isEmpty()) {
            WindowHelper.onAnimEnd(null)
            return
        }
        anims[0].animator.addListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) {
                WindowHelper.onAnimEnd(null)
            }
        })
        anims.forEach { it.animator.reverse() }
    }
}
