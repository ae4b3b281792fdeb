/*
 * Forwards event names and parameter maps to Firebase Analytics once init has supplied an
 * instance.
 */
package com.norvolio.feature_analytics.google_analytics

import android.content.Context
import androidx.core.os.bundleOf
import com.google.firebase.analytics.FirebaseAnalytics
import com.norvolio.domain.repository.AnalyticsRepo

/**
 * Sends events to Firebase Analytics. Events logged before init are dropped.
 */
class GoogleAnalyticsImpl : AnalyticsRepo {

    private var firebaseAnalytics: FirebaseAnalytics? = null

    override fun init(context: Context) {
        // getInstance returns the app-wide Firebase Analytics object, so a second init keeps the
        // same one.
        firebaseAnalytics = FirebaseAnalytics.getInstance(context)
    }

    override fun logEvent(eventName: String, eventParams: HashMap<String, Any?>) {
        // Each param becomes a Bundle entry under its key.
        firebaseAnalytics?.logEvent(eventName, bundleOf(*eventParams.toList().toTypedArray()))
    }
}
