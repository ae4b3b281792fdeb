/*
 * Creates and renames common tabs in the user Room database through CommonTabsModRepo, running
 * each DAO write on Dispatchers.IO and reporting true once the write returns.
 */
package com.norvolio.data.room.userbase.implementations.common_tabs

import com.norvolio.core_domain.repository.common_tab.CommonTabsModRepo
import com.norvolio.data.room.userbase.UserRoomInstance
import com.norvolio.data.room.userbase.dao.CommonTabsDao
import com.norvolio.data.room.userbase.entities.TableCommonTabs
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class RoomCommonTabsModImpl: CommonTabsModRepo {

    private val commonTabsDao: CommonTabsDao by lazy {
        UserRoomInstance.room.commonTabsDao()
    }

    override suspend fun createTab(tabName: String): Boolean = withContext(Dispatchers.IO){
        // Only the name is passed; the other TableCommonTabs fields take their constructor
        // defaults.
        val tab = TableCommonTabs(name = tabName)
        commonTabsDao.insertCommonTab(commonTabs = tab)
        return@withContext true
    }

    override suspend fun changeNameTab(tabID: Int, tabName: String): Boolean = withContext(Dispatchers.IO){
        commonTabsDao.updateName(tabID, tabName)
        return@withContext true
    }
}
