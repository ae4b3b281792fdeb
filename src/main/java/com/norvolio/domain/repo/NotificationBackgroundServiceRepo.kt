/*
 * Contract for scheduling notifications with a topic and text, either at a set hour and minute
 * (one-time unless repeat is true) or every periodMinutes.
 */
package com.norvolio.domain.repo

interface NotificationBackgroundServiceRepo {
    fun scheduleNotificationEveryDay(
        notificationTopic: String,
        notificationText: String,
        timeHours: Int,
        timeMinutes: Int,
        repeat: Boolean = false
    )

    fun schedulePeriodicNotification(
        notificationTopic: String,
        notificationText: String,
        periodMinutes: Int
    )
}
