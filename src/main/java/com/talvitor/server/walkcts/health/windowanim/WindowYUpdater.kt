/*
 * Frame listener: each value must be an Int and goes to WindowHelper.moveTo with the window.
 */
package com.talvitor.server.walkcts.health.windowanim

class WindowYUpdater(
    private val windowInfo: WindowHelper.WindowInfo?,
) : (Any) -> Unit {
    override fun invoke(value: Any) {
        WindowHelper.moveTo(windowInfo, value as Int)
    }
}
