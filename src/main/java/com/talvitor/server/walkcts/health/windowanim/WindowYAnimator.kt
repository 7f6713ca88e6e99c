/*
 * Casts each animated value to Int and passes it, with the window, to WindowHelper.moveTo.
 */
package com.talvitor.server.walkcts.health.windowanim

class WindowYAnimator(
    private val windowInfo: WindowHelper.WindowInfo?,
) : (Any) -> Unit {
    override fun invoke(value: Any) {
        WindowHelper.moveTo(windowInfo, value as Int)
    }
}
