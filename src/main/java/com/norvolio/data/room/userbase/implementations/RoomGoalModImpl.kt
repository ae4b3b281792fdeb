/*
 * Applies edits to stored goals through the user database's goals DAO, one DAO call per operation,
 * from single fields up to a whole goal mapped to its table form. Each method returns true once
 * its DAO call returns; if that call throws, the exception propagates instead of a false result.
 * The DAO is fetched lazily from UserRoomInstance.room on first use, so that instance must be
 * ready before any method runs.
 */
package com.norvolio.data.room.userbase.implementations

import com.norvolio.core_domain.enums.PriorityType
import com.norvolio.core_domain.models.Goal
import com.norvolio.core_domain.models.GoalDate
import com.norvolio.core_domain.repository.UserGoalModRepo
import com.norvolio.data.room.userbase.UserRoomInstance
import com.norvolio.data.room.userbase.UserRoomMapper.toTableGoal
import java.util.Date

class RoomGoalModImpl: UserGoalModRepo {

    private val goalsDao by lazy {
        UserRoomInstance.room.userGoalsDao()
    }

    override suspend fun changeGoalName(goalID: Int, goalName: String): Boolean {
        goalsDao.updateName(goalID, goalName)
        return true
    }

    override suspend fun changePriority(goalID: Int, priority: PriorityType): Boolean {
        goalsDao.updatePriority(goalID, priority.value)
        return true
    }

    override suspend fun changeGoalDate(goalID: Int, goalDate: GoalDate): Boolean {
        // The execution date is stored as epoch milliseconds.
        goalsDao.updateGoalDate(
            id = goalID,
            goalExecDate = goalDate.executionDate.time,
            goalType = goalDate.type.value
        )
        return true
    }

    /**
     * A null date passes null to the DAO instead of epoch milliseconds.
     */
    override suspend fun setCompleteDate(goalID: Int, date: Date?): Boolean {
        goalsDao.updateGoalCompleteDate(goalID, date?.time)
        return true
    }

    override suspend fun setParentGoalID(goalID: Int, parentID: Int): Boolean {
        goalsDao.updateGoalParent(goalID, parentID)
        return true
    }

    /**
     * Unlike the single-field setters, this sends the whole goal, converted by toTableGoal, in one
     * update call.
     */
    override suspend fun changeGoal(goal: Goal): Boolean {
        val tableGoal = goal.toTableGoal()
        goalsDao.updateFullGoal(tableGoal)
        return true
    }
}
