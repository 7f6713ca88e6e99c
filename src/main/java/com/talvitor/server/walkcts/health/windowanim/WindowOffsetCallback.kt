/*
 * Returns a callback that sets the window's y to each value, which must be an Int.
 */
package com.talvitor.server.walkcts.health.windowanim

import com.talvitor.server.walkcts.health.windowanim.WindowHelper.WindowInfo

internal fun WindowOffsetCallback(
    windowInfo: WindowInfo?
) = fun(value: Any) {
    WindowHelper.moveTo(windowInfo, y = value as Int)
}
