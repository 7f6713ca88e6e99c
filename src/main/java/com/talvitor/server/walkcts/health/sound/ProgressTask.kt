/*
 * Keeps the player's progress display current; the loop runs until the task is removed from
 * progressHandler.
 */
package com.talvitor.server.walkcts.health.sound

/**
 * 每秒执行一次更新，并重新排队自身
 */
class ProgressTask internal constructor(internal val activity: PlayerActivity): Runnable {
    override fun run() {
        activity.updateProgress()
        activity.progressHandler.postDelayed(this, 1000L)
    }
}
