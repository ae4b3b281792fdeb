/*
 * Declares suspending insertion of a goal, with an option to also place it in a tab.
 */
package com.norvolio.core_domain.repository

import com.norvolio.core_domain.models.Goal

interface UserGoalAddingRepo
{
    suspend fun addUserGoal(goal: Goal): Boolean

    suspend fun addUserGoalAndSetTab(goal: Goal, tabID: Int): Boolean
}
