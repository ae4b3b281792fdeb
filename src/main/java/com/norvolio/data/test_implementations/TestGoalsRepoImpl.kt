/*
 * Reads goals from TestData, returning new lists rather than the backing list itself.
 */
package com.norvolio.data.test_implementations

import com.norvolio.core_domain.models.Goal
import com.norvolio.core_domain.repository.UserGoalsRepo

class TestGoalsRepoImpl : UserGoalsRepo {
    override suspend fun getAllGoals(): List<Goal> {
        return TestData.goals.toList()
    }

    override suspend fun getGoalsByTabID(tabID: Int): List<Goal> {
        val goalsID = TestData.commonTabGoals.filter { it.first == tabID }.map { it.second }
        // The result keeps goals-list order and lists each goal once, even if a tab-goal pair
        // repeats.
        return TestData.goals.filter { it.id in goalsID }
    }

    override suspend fun getGoalsByParentID(parentID: Int): List<Goal> {
        TODO("Not yet implemented")
    }

    override suspend fun getGoalByID(goalID: Int): Goal? {
        // Returns null when no goal matches.
        return TestData.goals.firstOrNull { it.id == goalID }?.copy()
    }
}
