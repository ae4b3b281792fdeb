/*
 * Shows the daily notification from an hourly job. A run does nothing on a day already recorded in
 * Prefs or before the target hour and minute from input data. Otherwise it records today and shows
 * the notification that opens the app's launch activity.
 */
package com.norvolio.features_common.services

import android.content.Context

import androidx.work.Worker
import androidx.work.WorkerParameters

import com.norvolio.core_utils.DateUtils
import com.norvolio.core_utils.Utils
import com.norvolio.features_common.R
import com.norvolio.internal.Prefs

import java.util.Calendar
import java.util.Date

class NotifyDailyWorker(private val appContext: Context, workerParams: WorkerParameters) :
    Worker(appContext, workerParams) {
    override fun doWork(): Result {
        return try {
            // A default of -1 is below every hour, so if input data is missing the time check
            // always passes.
            val timeHours = inputData.getInt("timeHours", -1)
            val timeMinutes = inputData.getInt("timeMinutes", -1)
            val title = inputData.getString("title") ?: ""
            val text = inputData.getString("text") ?: ""
            val calendar = Calendar.getInstance()
            calendar.time = Date()
            if (!DateUtils.isSameDay(Date(), Prefs.getDailyNotify(appContext))){
                // Current time of day must be at or past the scheduled hour:minute
                val hour = calendar.get(Calendar.HOUR_OF_DAY)
                // Example: for a target of 9:30, the check passes at 10:05 because the hour is
                // later, and at 9:30 or 9:45, but fails at 9:10.
                if (hour > timeHours ||
                    (hour == timeHours && calendar.get(Calendar.MINUTE) >= timeMinutes)
                ) {
                    val launchIntent =
                        appContext.packageManager.getLaunchIntentForPackage(appContext.packageName)

                    launchIntent?.let {
                        // The date is saved only when a launch intent exists, so a run with no
                        // launchable activity records nothing and a later run tries again.
                        Prefs.saveDailyNotify(appContext, Date())
                        Utils.showNotification(
                            appContext,
                            it,
                            title,
                            text,
                            R.drawable.notify_icon
                        )
                    }
                }
            }

            Result.success()
        } catch (ex: Exception) {
            ex.printStackTrace()
            Result.retry()
        }
    }
}
