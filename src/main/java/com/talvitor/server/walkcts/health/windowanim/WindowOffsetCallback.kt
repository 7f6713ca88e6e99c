package com.talvitor.server.walkcts.health.windowanim

import com.talvitor.server.walkcts.health.windowanim.WindowHelper.WindowInfo

private fun WindowOffsetCallback(
    windowInfo: WindowInfo?
) = fun(value: Any) {
    // The cast throws unless the animator emits Int values, so it needs Int start and end values.
    WindowHelper.updatePosition(windowInfo, y = value as Int)
}
