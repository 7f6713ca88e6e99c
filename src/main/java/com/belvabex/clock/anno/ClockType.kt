/*
 * Source-retained annotation whose companion holds three non-consecutive integer constants: 3, 7,
 * 14.
 */
package com.belvabex.clock.anno

@Retention(AnnotationRetention.SOURCE)
annotation class ClockType {
    companion object {
        const val VALUE_3 = 3
        const val VALUE_7 = 7
        const val VALUE_14 = 14
    }
}
