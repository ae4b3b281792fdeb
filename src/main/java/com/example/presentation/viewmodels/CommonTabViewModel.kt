/*
 * Exposes tab creation, renaming and deletion to the UI as suspend calls, each returning the
 * Boolean result of the operation it forwards to. Creation and renaming go straight to the
 * modification repository, while deletion goes through a use case that also removes the tab's
 * goals.
 */
package com.example.presentation.viewmodels

import androidx.lifecycle.ViewModel
import com.norvolio.core_domain.repository.common_tab.CommonTabsModRepo
import com.norvolio.core_domain.repository.common_tab.CommonTabsRepo
import com.norvolio.core_domain.usecases.CommonTabsUseCase
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class CommonTabViewModel @Inject constructor(
    private val commonTabsRepo: CommonTabsRepo,
    private val tabsModRepo: CommonTabsModRepo,
    private val commonTabUseCase: CommonTabsUseCase
) : ViewModel() {
    /**
     * No viewModelScope is used, so each call runs in the caller's coroutine and is tied to that
     * caller's lifetime rather than this ViewModel's.
     */
    suspend fun createTab(tabName: String ): Boolean {
        return tabsModRepo.createTab(tabName)
    }

    suspend fun modTab(tabID: Int, tabName: String): Boolean {
        return tabsModRepo.changeNameTab(tabID, tabName)
    }

    suspend fun deleteTabAndGoals(tabID: Int): Boolean {
        return commonTabUseCase.deleteTabAndGoals(tabID)
    }
}
