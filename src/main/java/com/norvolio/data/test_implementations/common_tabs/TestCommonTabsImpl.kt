/*
 * Serves tabs from the shared in-memory TestData.commonTabs list; getAllTabs returns a fresh copy,
 * so callers never see changes made to that list afterwards.
 */
package com.norvolio.data.test_implementations.common_tabs

import com.norvolio.core_domain.models.CommonTab
import com.norvolio.core_domain.repository.common_tab.CommonTabsRepo
import com.norvolio.data.test_implementations.TestData

class TestCommonTabsImpl : CommonTabsRepo {
    override suspend fun getAllTabs(): List<CommonTab> {
        return TestData.commonTabs.toList()
    }

}
