/*
 * Declares suspending edits to a stored goal, addressed by goal ID or by a whole goal, each
 * reporting success as a Boolean.
 */
package com.norvolio.core_domain.repository

import com.norvolio.core_domain.enums.PriorityType
import com.norvolio.core_domain.models.Goal
import com.norvolio.core_domain.models.GoalDate

import java.util.Date

interface UserGoalModRepo
{
    suspend fun changeGoalName(goalID: Int, goalName: String): Boolean
    suspend fun changeGoalDate(goalID: Int, goalDate: GoalDate): Boolean
    suspend fun changePriority(goalID: Int, priority: PriorityType): Boolean
    suspend fun changeGoal(goal: Goal): Boolean
    // GoalsModUseCase passes -1 as the parent ID to detach a child goal from its parent.
    suspend fun setParentGoalID(goalID: Int, parentID: Int): Boolean
    // A null date marks the goal as not done.
    suspend fun setCompleteDate(goalID: Int, date: Date?): Boolean
}
