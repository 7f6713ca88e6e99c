package com.belvabex.weight.floatwindow

import android.view.View
import android.view.WindowManager

// Reads the windows that android.view.WindowManagerGlobal holds (its mViews and mParams lists);
// empty lists when the class or its fields cannot be reached
internal object WindowManagerGlobalProxy {
    val windowManagerGlobalClass: Class<*>? by lazy {
        try {
            Class.forName("android.view.WindowManagerGlobal")
        } catch (e: ClassNotFoundException) {
            null
        }
    }

    val views: List<View>
        get() = readList("mViews")

    val params: List<WindowManager.LayoutParams>
        get() = readList("mParams")

    @Suppress("UNCHECKED_CAST")
    private fun <T> readList(name: String): List<T> {
        val global = windowManagerProvider() ?: return emptyList()
        return try {
            val field = windowManagerGlobalClass!!.getDeclaredField(name)
            field.isAccessible = true
            ArrayList(field.get(global) as List<T>)
        } catch (e: Exception) {
            emptyList()
        }
    }
}
