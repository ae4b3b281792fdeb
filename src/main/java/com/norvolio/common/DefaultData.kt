/*
 * Shared fallback values: a profile named User and a blank top-level goal.
 */
package com.norvolio.common

import com.norvolio.core_domain.enums.GoalType
import com.norvolio.core_domain.enums.PriorityType
import com.norvolio.core_domain.models.Goal
import com.norvolio.core_domain.models.GoalDate
import com.norvolio.core_domain.models.Profile
import java.util.Date

object DefaultData {
    val defaultProfile = Profile(name = "User")

    /**
     * Date() runs once, when the object is first used, so every read of defaultGoal carries that
     * same time.
     */
    val defaultGoal = Goal(
        parentGoalID = -1,
        name = "",
        description = "",
        goalDate = GoalDate(Date(), GoalType.NONE),
        priority = PriorityType.NORMAL
    )
}
