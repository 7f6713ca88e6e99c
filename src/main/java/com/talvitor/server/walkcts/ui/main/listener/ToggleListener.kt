/*
 * Callback for reporting a boolean on/off state change to an implementer.
 */
package com.talvitor.server.walkcts.ui.main.listener

interface ToggleListener {
    fun onToggle(status: Boolean)
}
