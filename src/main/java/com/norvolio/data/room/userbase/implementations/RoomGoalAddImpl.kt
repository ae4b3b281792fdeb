/*
 * Saves domain Goal objects into the Room user database on the IO dispatcher. addUserGoal maps a
 * Goal into a TableGoals row, and addUserGoalAndSetTab reuses it, then links the new goal to a tab
 * through goals_in_tabs.
 */
package com.norvolio.data.room.userbase.implementations

import com.norvolio.core_domain.models.Goal
import com.norvolio.core_domain.repository.UserGoalAddingRepo
import com.norvolio.data.room.userbase.UserRoomInstance
import com.norvolio.data.room.userbase.dao.TabGoalsDao
import com.norvolio.data.room.userbase.dao.UserGoalsDao
import com.norvolio.data.room.userbase.entities.TableGoals
import com.norvolio.data.room.userbase.entities.TableTabGoal
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class RoomGoalAddImpl : UserGoalAddingRepo {
    private val goalsDao: UserGoalsDao by lazy { UserRoomInstance.room.userGoalsDao() }
    private val tabGoalDao: TabGoalsDao by lazy { UserRoomInstance.room.tabGoalDao() }
    override suspend fun addUserGoal(goal: Goal): Boolean = withContext(Dispatchers.IO){
        // Id 0 lets Room auto-generate the key; dates become Longs via .time and the enums become
        // Ints via their value.
        val tableGoal = TableGoals(
            0,
            goal.parentGoalID,
            goal.name,
            goal.description,
            goal.goalDate.executionDate.time,
            goal.goalDate.type.value,
            goal.priority.value,
            goal.completeDate?.time,
            goal.completeProgress
        )
        goalsDao.insertNewGoal(tableGoal)
        true
    }

    override suspend fun addUserGoalAndSetTab(goal: Goal, tabID: Int): Boolean = withContext(Dispatchers.IO) {
        addUserGoal(goal)
        // the goal just inserted is taken to be the one with the highest id
        val newGoalID = goalsDao.getAllGoals().maxOf { it.id }
        // The new goal's id also serves as its order, so a goal added later gets a larger order
        // value.
        tabGoalDao.insertTabGoal(TableTabGoal(tabID = tabID, goalID = newGoalID, order = newGoalID))
        true
    }
}
