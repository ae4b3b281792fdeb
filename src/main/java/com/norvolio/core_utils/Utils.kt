/*
 * Shared Android helpers that post goal reminders through one app-wide notification channel and
 * hide the soft keyboard. On Android 8 and later, createNotificationChannel must have run before
 * showNotification, because a notification whose channel doesn't exist is not shown there. Both
 * notification functions look up NotificationManager on every call and keep no state of their own.
 */
package com.norvolio.core_utils

import android.app.Activity
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Build
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.core.app.NotificationCompat

object Utils {

    /**
     * Both notification functions use this id, which ties every posted notification to the channel
     * created here.
     */
    private const val NOTIFICATION_CHANNEL_ID = "GOALS_NOTIFY_CHANNEL"
    // One id for every notification, so a new one replaces the one still shown.
    private const val NOTIFICATION_ID = 1

    /**
     * Channels exist from Android 8 (API 26); the channel is named after the app. Creating an
     * existing channel again changes nothing.
     */
    fun createNotificationChannel(context: Context) {
        // Versions before API 26 have no channels, and NotificationCompat ignores the channel id
        // on them.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) return
        val channel = NotificationChannel(
            NOTIFICATION_CHANNEL_ID,
            context.applicationInfo.loadLabel(context.packageManager),
            NotificationManager.IMPORTANCE_DEFAULT
        )
        (context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager)
            .createNotificationChannel(channel)
    }

    /**
     * Posts a notification that starts intent when tapped and then disappears.
     */
    fun showNotification(context: Context, intent: Intent, title: String, text: String, iconId: Int) {
        // Request code 0 with FLAG_UPDATE_CURRENT reuses one PendingIntent for equal intents and
        // gives it the newest extras. Android 12 and later require FLAG_IMMUTABLE or FLAG_MUTABLE
        // to be set.
        val pendingIntent = PendingIntent.getActivity(
            context,
            0,
            intent,
            PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
        )
        val notification = NotificationCompat.Builder(context, NOTIFICATION_CHANNEL_ID)
            .setSmallIcon(iconId)
            .setContentTitle(title)
            .setContentText(text)
            .setContentIntent(pendingIntent)
            .setAutoCancel(true)
            .build()
        (context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager)
            .notify(NOTIFICATION_ID, notification)
    }

    fun hideKeyboard(activity: Activity) {
        val inputManager = activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        val view = activity.currentFocus ?: View(activity)
        // Flags 0 hide the keyboard however it was opened, not only when it was shown implicitly.
        inputManager.hideSoftInputFromWindow(view.windowToken, 0)
    }
}
