/*
 * Edits the same TestData.commonTabs list that TestCommonTabsImpl reads, so a created or renamed
 * tab shows up in the next getAllTabs call.
 */
package com.norvolio.data.test_implementations.common_tabs

import com.norvolio.core_domain.models.CommonTab
import com.norvolio.core_domain.repository.common_tab.CommonTabsModRepo
import com.norvolio.data.test_implementations.TestData

class TestCommonTabsModImpl : CommonTabsModRepo {
    override suspend fun createTab(tabName: String): Boolean {
        // The new id is one above the largest existing id: for ids 1, 2 and 5 the new tab gets 6.
        // max() throws if the list is empty.
        val maxId = TestData.commonTabs.map { it.id }.max()
        TestData.commonTabs.add(CommonTab(id = maxId + 1, name = tabName))
        return true
    }

    override suspend fun changeNameTab(tabID: Int, tabName: String): Boolean {
        // Only the first tab with a matching id is renamed. An unknown id leaves the list
        // unchanged and returns false.
        val i = TestData.commonTabs.indexOfFirst { it.id == tabID }
        if (i >= 0) {
            TestData.commonTabs[i] = TestData.commonTabs[i].copy(name = tabName)
            return true
        }
        return false
    }
}
