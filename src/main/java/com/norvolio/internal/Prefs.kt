/*
 * Stores one timestamp in private shared preferences and reads it back as a Date; saving uses
 * commit, so the write finishes before the call returns.
 */
package com.norvolio.internal

import android.content.Context
import android.content.SharedPreferences
import java.util.Date

object Prefs {

    private const val DAILY_NOTIFY = "DAILY_NOTIFY"

    private fun getPrefs(context: Context): SharedPreferences =
        context.getSharedPreferences("FEATURE_PREFS", Context.MODE_PRIVATE)

    fun saveDailyNotify(context: Context, date: Date) {
        getPrefs(context)
            .edit()
            .putLong(DAILY_NOTIFY, date.time)
            .commit()
    }

    fun getDailyNotify(context: Context): Date = getPrefs(context).let {
        // If no date was ever saved, the key is missing and the Date is built from Long.MIN_VALUE.
        Date(it.getLong(DAILY_NOTIFY, Long.MIN_VALUE))
    }

}
