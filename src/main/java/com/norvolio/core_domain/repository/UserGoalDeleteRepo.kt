/*
 * Declares a suspending delete of one goal by its ID that reports success.
 */
package com.norvolio.core_domain.repository

interface UserGoalDeleteRepo
{
    suspend fun deleteGoal(goalID: Int): Boolean
}
