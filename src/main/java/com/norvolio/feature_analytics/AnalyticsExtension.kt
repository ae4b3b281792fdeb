/*
 * Builds analytics event names from a goal's period and a GoalActionEvent, so the same action is
 * counted separately for each period.
 */
package com.norvolio.feature_analytics

import com.norvolio.core_domain.enums.GoalType
import com.norvolio.domain.enums.GoalActionEvent

object AnalyticsExtension {
    /**
     * Prefixes the action string with the lowercase goal type, e.g. WEEK gives "week_" followed by
     * action.getString().
     */
    fun GoalType.getEventName(action: GoalActionEvent) : String {
        // The when is exhaustive over GoalType, so a new period won't compile until it gets a
        // prefix here.
        return when(this){
            GoalType.NONE -> "none_${action.getString()}"
            GoalType.DAY -> "day_${action.getString()}"
            GoalType.WEEK -> "week_${action.getString()}"
            GoalType.MONTH -> "month_${action.getString()}"
            GoalType.QUARTER -> "quarter_${action.getString()}"
            GoalType.YEAR -> "year_${action.getString()}"
        }
    }
}
