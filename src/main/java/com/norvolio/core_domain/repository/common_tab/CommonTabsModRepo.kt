/*
 * Declares suspending creation and renaming of common tabs, each reporting success.
 */
package com.norvolio.core_domain.repository.common_tab

interface CommonTabsModRepo
{
    suspend fun createTab(tabName: String): Boolean
    suspend fun changeNameTab(tabID: Int, tabName: String): Boolean
}
