/*
 * Declares a suspending read of all common tabs, returned as a list.
 */
package com.norvolio.core_domain.repository.common_tab

import com.norvolio.core_domain.models.CommonTab

interface CommonTabsRepo
{
    suspend fun getAllTabs(): List<CommonTab>
}
