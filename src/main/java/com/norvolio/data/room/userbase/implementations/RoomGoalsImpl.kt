/*
 * Reads goals from the user Room database and returns them as domain Goal models through the
 * UserGoalsRepo interface. Each query runs on Dispatchers.IO inside withContext, so callers may
 * suspend from the main thread, and every DAO row is converted with the getGoal mapper.
 */
package com.norvolio.data.room.userbase.implementations

import com.norvolio.core_domain.models.Goal
import com.norvolio.core_domain.repository.UserGoalsRepo
import com.norvolio.data.room.userbase.UserRoomInstance
import com.norvolio.data.room.userbase.UserRoomMapper.getGoal
import com.norvolio.data.room.userbase.dao.UserGoalsDao
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class RoomGoalsImpl: UserGoalsRepo {

    /**
     * Resolved on first use, so the shared Room instance is not touched until a query runs.
     */
    private val goalsDao: UserGoalsDao by lazy {
        UserRoomInstance.room.userGoalsDao()
    }

    override suspend fun getAllGoals(): List<Goal> = withContext(Dispatchers.IO){
        return@withContext goalsDao.getAllGoals().map {
            it.getGoal()
        }
    }

    override suspend fun getGoalByID(goalID: Int): Goal? = withContext(Dispatchers.IO){
        // A missing row yields null instead of a mapped Goal.
        return@withContext goalsDao.getGoalByID(goalID)?.let {
            it.getGoal()
        }
    }

    override suspend fun getGoalsByTabID(tabID: Int): List<Goal> = withContext(Dispatchers.IO){
        return@withContext goalsDao.getGoalsByTab(tabID).map {
            it.getGoal()
        }
    }

    override suspend fun getGoalsByParentID(parentID: Int): List<Goal> = withContext(Dispatchers.IO){
        return@withContext goalsDao.getGoalsByParentID(parentID).map {
            it.getGoal()
        }
    }
}
