/*
 * Source-retained annotation whose companion defines five integer status constants, from -1
 * through 3.
 */
package com.belvabex.clock.anno

@Retention(AnnotationRetention.SOURCE)
annotation class ClockTaskStatus {
    companion object {
        const val VALUE_MINUS_1 = -1
        const val VALUE_0 = 0
        const val VALUE_1 = 1
        const val VALUE_2 = 2
        const val VALUE_3 = 3
    }
}
