/*
 * Deletes a goal from the Room user database by id on the IO dispatcher, using a DAO fetched
 * lazily from UserRoomInstance.
 */
package com.norvolio.data.room.userbase.implementations

import com.norvolio.core_domain.repository.UserGoalDeleteRepo
import com.norvolio.data.room.userbase.UserRoomInstance
import com.norvolio.data.room.userbase.dao.UserGoalsDao
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class RoomGoalDeleteImpl : UserGoalDeleteRepo {
    private val goalsDao: UserGoalsDao by lazy { UserRoomInstance.room.userGoalsDao() }
    override suspend fun deleteGoal(goalID: Int): Boolean = withContext(Dispatchers.IO) {
        goalsDao.deleteGoalByID(goalID)
        // Returns true whenever the DAO call returns without throwing.
        true
    }

}
