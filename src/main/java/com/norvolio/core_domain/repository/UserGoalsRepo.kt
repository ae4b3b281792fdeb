package com.norvolio.core_domain.repository

import com.norvolio.core_domain.models.Goal

interface UserGoalsRepo
{
    suspend fun getGoalsByTabID(tabID: Int): List<Goal>
    suspend fun getGoalsByParentID(parentID: Int): List<Goal>
    // Yields null when no goal has this ID.
    suspend fun getGoalByID(goalID: Int): Goal?
    suspend fun getAllGoals(): List<Goal>
}
