// A stand-in for the GameAnalytics SDK, which is not served to this build: it has only the calls
// the app makes, and they do no analytics (nothing is recorded or sent).
package com.gameanalytics.sdk

import android.app.Activity

object GameAnalytics {
    /**
     * Both keys are ignored here, whereas the real SDK uses them to identify the game to its
     * service.
     */
    @JvmStatic
    fun initialize(activity: Activity, gameKey: String, secretKey: String) {
    }

    @JvmStatic
    fun addDesignEvent(eventId: String, customFields: Map<String, Any?>) {
    }
}
