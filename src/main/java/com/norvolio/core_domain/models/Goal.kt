package com.norvolio.core_domain.models

import com.norvolio.core_domain.enums.PriorityType
import java.util.Date

/**
 * A parentGoalID of -1 means a top-level goal; a null completeDate means not done.
 */
data class Goal(
    val id: Int = 0,
    val parentGoalID: Int,
    val name: String,
    val description: String,
    val goalDate: GoalDate,
    val priority: PriorityType,
    val completeDate: Date? = null,
    val completeProgress: Float = 0f
)
