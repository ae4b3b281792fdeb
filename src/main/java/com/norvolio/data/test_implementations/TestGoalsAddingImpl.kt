/*
 * Adds goals to TestData under a new ID, optionally linking each one to a tab, then suspends 300
 * ms.
 */
package com.norvolio.data.test_implementations

import com.norvolio.core_domain.models.Goal
import com.norvolio.core_domain.repository.UserGoalAddingRepo
import kotlinx.coroutines.delay

class TestGoalsAddingImpl : UserGoalAddingRepo {
    override suspend fun addUserGoal(goal: Goal): Boolean {
        // The incoming id is ignored, so a highest ID of 5 gives the new goal 6.
        val newGoal = goal.copy(id = getMaxTestID() + 1)
        TestData.goals.add(newGoal)

        delay(300)

        return true
    }

    override suspend fun addUserGoalAndSetTab(goal: Goal, tabID: Int): Boolean {
        val newGoal = goal.copy(id = getMaxTestID() + 1)
        TestData.goals.add(newGoal)
        TestData.commonTabGoals.add(tabID to newGoal.id)

        delay(300)

        return true
    }

    /**
     * maxOf throws NoSuchElementException on an empty goals list.
     */
    private fun getMaxTestID(): Int {
        return TestData.goals.maxOf { it.id }
    }
}
