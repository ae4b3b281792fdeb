/*
 * Schedules notification jobs through WorkManager: a periodic NotifyBackWorker job and an hourly
 * NotifyDailyWorker job that carries the target time and texts as input data. Each method has its
 * own unique work name, so a call replaces only its own earlier job.
 */
package com.norvolio.features_common.services

import android.content.Context

import androidx.work.Data
import androidx.work.ExistingPeriodicWorkPolicy
import androidx.work.PeriodicWorkRequestBuilder
import androidx.work.WorkManager

import com.norvolio.domain.repo.NotificationBackgroundServiceRepo

import java.util.concurrent.TimeUnit

class NotificationBackgroundServiceImpl(val context: Context) : NotificationBackgroundServiceRepo {

    override fun schedulePeriodicNotification(
        notificationTopic: String,
        notificationText: String,
        periodMinutes: Int
    ) {
        // WorkManager raises periodic intervals below its 15-minute minimum, so smaller
        // periodMinutes values still run about every 15 minutes.
        val workRequest =
            PeriodicWorkRequestBuilder<NotifyBackWorker>(
                periodMinutes.toLong(),
                TimeUnit.MINUTES
            ).build()
        WorkManager.getInstance(context)
            .enqueueUniquePeriodicWork(
                "Notify back service",
                ExistingPeriodicWorkPolicy.CANCEL_AND_REENQUEUE,
                workRequest
            )
    }

    override fun scheduleNotificationEveryDay(
        notificationTopic: String,
        notificationText: String,
        timeHours: Int,
        timeMinutes: Int,
        repeat: Boolean
    ) {
        // These keys must match the ones NotifyDailyWorker reads, because it treats a missing hour
        // or minute as -1.
        val data = Data.Builder()
            .putInt("timeHours", timeHours)
            .putInt("timeMinutes", timeMinutes)
            .putString("title", notificationTopic)
            .putString("text", notificationText)
            .build()
        // The job runs hourly so the worker can check each time whether the target time of day has
        // passed.
        val workRequest =
            PeriodicWorkRequestBuilder<NotifyDailyWorker>(1, TimeUnit.HOURS)
                .setInputData(data)
                .build()
        WorkManager.getInstance(context)
            .enqueueUniquePeriodicWork(
                "Notify every day service",
                ExistingPeriodicWorkPolicy.CANCEL_AND_REENQUEUE,
                workRequest
            )
    }

}
