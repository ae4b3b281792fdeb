/*
 * Declares a suspending delete of one common tab by its ID that reports success.
 */
package com.norvolio.core_domain.repository.common_tab

interface CommonTabsDeleteRepo
{
    suspend fun deleteCommonTab(tabID: Int): Boolean
}
