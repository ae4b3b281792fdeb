/*
 * Defines the job enqueued under the notify-back name. Each run reports success and does no other
 * work.
 */
package com.norvolio.features_common.services

import android.content.Context

import androidx.work.Worker
import androidx.work.WorkerParameters

class NotifyBackWorker(
    appContext: Context,
    workerParams: WorkerParameters
) :
    Worker(appContext, workerParams) {
    override fun doWork(): Result {
        return try {
            Result.success()
        } catch (ex: Exception) {
            ex.printStackTrace()
            Result.retry()
        }
    }

}
