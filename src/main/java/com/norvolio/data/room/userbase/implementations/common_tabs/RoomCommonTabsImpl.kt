/*
 * Lists every common tab stored in the user Room database as domain CommonTab models, querying on
 * Dispatchers.IO and mapping each row with getCommonTab.
 */
package com.norvolio.data.room.userbase.implementations.common_tabs

import com.norvolio.core_domain.models.CommonTab
import com.norvolio.core_domain.repository.common_tab.CommonTabsRepo
import com.norvolio.data.room.userbase.UserRoomInstance
import com.norvolio.data.room.userbase.UserRoomMapper.getCommonTab
import com.norvolio.data.room.userbase.dao.CommonTabsDao
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class RoomCommonTabsImpl: CommonTabsRepo {

    /**
     * Fetched lazily, so the shared database instance is reached only when a query first needs it.
     */
    private val commonTabsDao: CommonTabsDao by lazy {
        UserRoomInstance.room.commonTabsDao()
    }

    override suspend fun getAllTabs(): List<CommonTab> = withContext(Dispatchers.IO){
        return@withContext commonTabsDao.getAllTabs().map {
            it.getCommonTab()
        }
    }

}
