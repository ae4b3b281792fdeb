/*
 * Runs a supplied task as a WorkManager job: normal completion means success, and an exception
 * means retry.
 */
package com.norvolio.features_common.services

import android.content.Context

import androidx.work.Worker
import androidx.work.WorkerParameters

class DayOnTimeBackWorker(
    appContext: Context,
    workerParams: WorkerParameters,
    private val taskToDo: () -> Boolean
) : Worker(appContext, workerParams) {
    override fun doWork(): Result {
        return try {
            // The task's Boolean result is discarded, so only an exception changes the outcome.
            taskToDo.invoke()
            Result.success()
        } catch (ex: Exception) {
            ex.printStackTrace()
            Result.retry()
        }
    }
}
