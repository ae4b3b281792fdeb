/*
 * Deletes a common tab by ID from the user Room database through CommonTabsDeleteRepo, running the
 * DAO call on Dispatchers.IO.
 */
package com.norvolio.data.room.userbase.implementations.common_tabs

import com.norvolio.core_domain.repository.common_tab.CommonTabsDeleteRepo
import com.norvolio.data.room.userbase.UserRoomInstance
import com.norvolio.data.room.userbase.dao.CommonTabsDao
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class RoomCommonTabsDeleteImpl: CommonTabsDeleteRepo {

    private val commonTabsDao: CommonTabsDao by lazy {
        UserRoomInstance.room.commonTabsDao()
    }

    override suspend fun deleteCommonTab(tabID: Int): Boolean {
        return withContext(Dispatchers.IO){
            commonTabsDao.deleteTabByID(tabID)
            // True follows any completed call; an exception propagates instead of producing false.
            return@withContext true
        }
    }
}
