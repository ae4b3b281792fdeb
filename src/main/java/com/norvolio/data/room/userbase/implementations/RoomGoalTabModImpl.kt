/*
 * Reorders goals within a tab and removes a tab's goal entries, running each operation on the IO
 * dispatcher. Current positions are read through the goals DAO and new ones are written through
 * the tab-goal DAO. If either goal has no order value, the reorder methods return false before
 * writing anything.
 */
package com.norvolio.data.room.userbase.implementations

import com.norvolio.core_domain.repository.GoalTabModRepo
import com.norvolio.data.room.userbase.UserRoomInstance
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class RoomGoalTabModImpl: GoalTabModRepo {

    private val _goalsDao by lazy {
        UserRoomInstance.room.userGoalsDao()
    }

    private val _tabGoalsDao by lazy {
        UserRoomInstance.room.tabGoalDao()
    }

    /**
     * Swaps two positions, e.g. a goal at order 2 and one at order 5 end up at 5 and 2.
     */
    override suspend fun exchangeGoalTabOrders(goalID1: Int, goalID2: Int) = withContext(Dispatchers.IO) {
        val goal1OrderInTab = _goalsDao.getOrderInTab(goalID1)
        val goal2OrderInTab = _goalsDao.getOrderInTab(goalID2)
        if (goal1OrderInTab == null || goal2OrderInTab == null) return@withContext false

        _tabGoalsDao.updateTabGoalOrder(goalID1, goal2OrderInTab)
        _tabGoalsDao.updateTabGoalOrder(goalID2, goal1OrderInTab)

        return@withContext true
    }

    override suspend fun moveGoalTabOrder(movingGoal: Int, endPoint: Int) = withContext(Dispatchers.IO) {
        val movingGoalTabOrder = _goalsDao.getOrderInTab(movingGoal)
        val endPointTabOrder = _goalsDao.getOrderInTab(endPoint)
        if (movingGoalTabOrder == null || endPointTabOrder == null) return@withContext false

        // Shift the goals between both positions before placing the moving goal at the end point
        if (movingGoalTabOrder <= endPointTabOrder) {
            _tabGoalsDao.decreaseTabGoalsOrder(
                startOrder = movingGoalTabOrder,
                endOrder = endPointTabOrder
            )
        }
        else {
            _tabGoalsDao.increaseTabGoalsOrder(
                startOrder = endPointTabOrder,
                endOrder = movingGoalTabOrder
            )
        }
        // Written after the shift, so the moving goal always ends at the end point's original
        // order, whatever the shift did to it.
        _tabGoalsDao.updateTabGoalOrder(
            goalID = movingGoal,
            orderValue = endPointTabOrder
        )
        return@withContext true
    }

    /**
     * Returns true once the delete returns, even when the tab had no goals.
     */
    override suspend fun deleteAllByTabID(tabID: Int): Boolean = withContext(Dispatchers.IO){
        _tabGoalsDao.deleteAllByTabID(tabID)
        return@withContext true
    }
}
