/*
 * Source-retained annotation whose companion holds two integer constants, 0 and 1.
 */
package com.belvabex.clock.anno

@Retention(AnnotationRetention.SOURCE)
annotation class ClockTaskType {
    companion object {
        const val VALUE_0 = 0
        const val VALUE_1 = 1
    }
}
