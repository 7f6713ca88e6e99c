package com.belvabex.weight.floatwindow

// Obtains the WindowManagerGlobal singleton reflectively; null when its class could not be resolved
internal val windowManagerProvider: () -> Any? = {
    WindowManagerGlobalProxy.windowManagerGlobalClass?.getMethod("getInstance")?.invoke(null)
}
