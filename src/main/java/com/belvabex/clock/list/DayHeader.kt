/*
 * Plain holder of a day index and future flag; instances compare by identity.
 */
package com.belvabex.clock.list

class DayHeader(val dayIndex: Int, val isFuture: Boolean) {
}
