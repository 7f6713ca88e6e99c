package com.belvabex.clock.list

/**
 * As a data class, equals, hashCode and copy() cover all three fields.
 */
data class ClockTaskProgress(
    val taskCount: Int,
    val taskPosition: Int,
    val clockTask: ClockTask,
)
