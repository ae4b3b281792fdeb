package com.norvolio.feature_analytics

import com.norvolio.core_domain.enums.GoalType
import com.norvolio.domain.enums.GoalActionEvent

object AnlyticsExtension {
    /**
     * Prefixes the action string with the lowercase goal type, e.g. WEEK gives "week_" followed by
     * action.string.
     */
    fun GoalType.getEventName(action: GoalActionEvent) : String {
        return when(this){
            GoalType.NONE -> "none_${action.string}"
            GoalType.DAY -> "day_${action.string}"
            GoalType.WEEK -> "week_${action.string}"
            GoalType.MONTH -> "month_${action.string}"
            GoalType.QUARTER -> "quarter_${action.string}"
            GoalType.YEAR -> "year_${action.string}"
        }
    }
}
