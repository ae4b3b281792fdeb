/*
 * Sends events to the GameAnalytics SDK as design events, using the keys held in the companion
 * object.
 */
package com.norvolio.feature_analytics.game_analytics

import android.app.Activity
import android.content.Context
import com.gameanalytics.sdk.GameAnalytics
import com.norvolio.domain.repository.AnalyticsRepo

class GameAnalyticsImpl : AnalyticsRepo {

    companion object{
        private const val GAME_KEY = "YOUR_GAMEANALYTICS_GAME_KEY"
        private const val SECRET_KEY = "YOUR_GAMEANALYTICS_SECRET_KEY"
    }

    /**
     * The context must be an Activity; any other Context makes the cast throw ClassCastException.
     */
    override fun init(context: Context) {
        GameAnalytics.initialize(context as Activity, GAME_KEY, SECRET_KEY)
    }

    override fun logEvent(eventName: String, eventParams: HashMap<String, Any?>) {
        GameAnalytics.addDesignEvent(eventName, eventParams)

    }

}
