/*
 * Edits single fields of goals held in TestData.goals. Each edit finds the first goal with the
 * given ID, builds a copy with one field changed and writes it back at the same index. List order
 * is kept, and other holders of the old object don't see the change. An unknown ID leaves the list
 * untouched.
 */
package com.norvolio.data.test_implementations

import com.norvolio.core_domain.enums.PriorityType
import com.norvolio.core_domain.models.Goal
import com.norvolio.core_domain.models.GoalDate
import com.norvolio.core_domain.repository.UserGoalModRepo
import java.util.Date

class TestGoalModImpl : UserGoalModRepo {
    override suspend fun changeGoal(goal: Goal): Boolean {
        return true
    }

    override suspend fun changeGoalName(goalID: Int, goalName: String): Boolean {
        // indexOfFirst returns -1 when no goal has this ID, and the check below uses that to skip
        // the write.
        val pos = TestData.goals.indexOfFirst { it.id == goalID }
        if (pos >= 0) {
            TestData.goals[pos] = TestData.goals[pos].copy(name = goalName)
        }
        return true
    }

    override suspend fun changePriority(
        goalID: Int,
        priority: PriorityType
    ): Boolean {
        val pos = TestData.goals.indexOfFirst { it.id == goalID }
        if (pos >= 0) {
            TestData.goals[pos] = TestData.goals[pos].copy(priority = priority)
        }
        return true
    }

    override suspend fun changeGoalDate(
        goalID: Int,
        goalDate: GoalDate
    ): Boolean {
        val pos = TestData.goals.indexOfFirst { it.id == goalID }
        if (pos >= 0) {
            TestData.goals[pos] = TestData.goals[pos].copy(goalDate = goalDate)
        }
        return true
    }

    override suspend fun setCompleteDate(
        goalID: Int,
        date: Date?
    ): Boolean {
        val pos = TestData.goals.indexOfFirst { it.id == goalID }
        if (pos >= 0) {
            // A null date is written as is, so completeDate becomes null.
            TestData.goals[pos] = TestData.goals[pos].copy(completeDate = date)
        }
        return true
    }

    override suspend fun setParentGoalID(goalID: Int, parentID: Int): Boolean {
        val pos = TestData.goals.indexOfFirst { it.id == goalID }
        if (pos >= 0) {
            TestData.goals[pos] = TestData.goals[pos].copy(parentGoalID = parentID)
        }
        return true
    }
}
