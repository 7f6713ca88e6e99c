/*
 * Immutable data class pairing a ClockTask with its position and a total.
 */
package com.belvabex.clock.list

data class TaskPosition(
    val total: Int,
    val position: Int,
    val task: ClockTask,
)
