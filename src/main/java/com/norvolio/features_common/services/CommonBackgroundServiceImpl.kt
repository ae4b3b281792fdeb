/*
 * Implements BackgroundService with WorkManager by enqueuing a unique hourly periodic job that
 * runs DayOnTimeBackWorker.
 */
package com.norvolio.features_common.services

import android.content.Context

import androidx.work.ExistingPeriodicWorkPolicy
import androidx.work.PeriodicWorkRequestBuilder
import androidx.work.WorkManager

import com.norvolio.domain.repo.BackgroundService

import java.util.concurrent.TimeUnit

class CommonBackgroundServiceImpl(private val context: Context) : BackgroundService {

    /**
     * Schedules one hourly DayOnTimeBackWorker under its own unique name, so it leaves the work of
     * schedulePeriodicNotification in place.
     */
    override fun scheduleRunOnDayTime(
        task: () -> Boolean,
        timeHours: Int,
        timeMinutes: Int,
        repeating: Boolean
    ) {
        val workRequest =
            PeriodicWorkRequestBuilder<DayOnTimeBackWorker>(1, TimeUnit.HOURS).build()
        // CANCEL_AND_REENQUEUE cancels any job already enqueued under this name and starts the new
        // one, so repeated calls never stack duplicate jobs.
        WorkManager.getInstance(context)
            .enqueueUniquePeriodicWork(
                "Day time back service",
                ExistingPeriodicWorkPolicy.CANCEL_AND_REENQUEUE,
                workRequest
            )
    }
}
