/*
 * Contract for analytics: init with a Context, then log named events with parameters, which
 * default to an empty map.
 */
package com.norvolio.domain.repository

import android.content.Context

interface AnalyticsRepo {
    fun init(context: Context)

    fun logEvent(
        eventName: String,
        eventParams: HashMap<String, Any?> = HashMap()
    )
}
