/*
 * Source-retained annotation whose companion holds integer constants 0, 1 and 2.
 */
package com.belvabex.clock.anno

@Retention(AnnotationRetention.SOURCE)
annotation class ClockTaskPosition {
    companion object {
        const val VALUE_0 = 0
        const val VALUE_1 = 1
        const val VALUE_2 = 2
    }
}
