/*
 * Declares suspending edits to goal-tab links and their order, each reporting success as a
 * Boolean.
 */
package com.norvolio.core_domain.repository

interface GoalTabModRepo
{
    suspend fun deleteAllByTabID(tabID: Int): Boolean
    suspend fun moveGoalTabOrder(movingGoal: Int, endPoint: Int): Boolean
    suspend fun exchangeGoalTabOrders(goalID1: Int, goalID2: Int): Boolean
}
