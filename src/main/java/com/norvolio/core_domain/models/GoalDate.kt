/*
 * When a goal is due, and which period type that date stands for.
 */
package com.norvolio.core_domain.models

import com.norvolio.core_domain.enums.GoalType
import java.util.Date

data class GoalDate(
    val executionDate: Date,
    val type: GoalType
)
