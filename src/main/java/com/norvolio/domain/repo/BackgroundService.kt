/*
 * Contract for running a Boolean-returning task at a given hour and minute, either once or
 * repeating.
 */
package com.norvolio.domain.repo

interface BackgroundService {
    fun scheduleRunOnDayTime(
        task: () -> Boolean,
        timeHours: Int,
        timeMinutes: Int,
        repeating: Boolean
    )
}
