/*
 * Takes the current calendar time and zeroes its hour, minute, second and millisecond fields, so
 * the result is the start of the current day.
 */
package com.dorvirex.data.utils

import java.util.Calendar

object DateUtils {
    /**
     * Milliseconds of today's 00:00:00.000 in the default time zone.
     */
    fun getDayZero(): Long {
        val calendar = Calendar.getInstance()
        calendar.set(Calendar.HOUR_OF_DAY, 0)
        calendar.set(Calendar.MINUTE, 0)
        calendar.set(Calendar.SECOND, 0)
        calendar.set(Calendar.MILLISECOND, 0)
        return calendar.timeInMillis
    }
}
