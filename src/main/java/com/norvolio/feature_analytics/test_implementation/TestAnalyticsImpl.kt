/*
 * Analytics repository that only prints to the console; logEvent prints the event name and ignores
 * its parameters.
 */
package com.norvolio.feature_analytics.test_implementation

import android.content.Context
import com.norvolio.domain.repository.AnalyticsRepo

class TestAnalyticsImpl : AnalyticsRepo {
    override fun init(context: Context) {
        println("Test Analytics inited")
    }

    override fun logEvent(eventName: String, eventParams: HashMap<String, Any?>) {
        println("Now test event $eventName")
    }
}
