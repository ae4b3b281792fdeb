/*
 * Sends each init and logEvent call to every wrapped analytics repository in list order, so
 * several backends act as one; an empty list does nothing.
 */
package com.norvolio.feature_analytics

import android.content.Context
import com.norvolio.domain.repository.AnalyticsRepo

class MixAnalyticsDecorator(private val analyticsList: List<AnalyticsRepo>) : AnalyticsRepo {

    override fun init(context: Context) {
        analyticsList.forEach {
            it.init(context)
        }
    }

    override fun logEvent(eventName: String, eventParams: HashMap<String, Any?>) {
        analyticsList.forEach {
            it.logEvent(eventName, eventParams)
        }
    }
}
