/*
 * Backs a screen of shared tabs and their goals by reading both from repositories into LiveData
 * and passing tab creation, renaming and goal reordering to the modification repositories.
 * Coroutines in viewModelScope write the private mutable LiveData, and callers observe it through
 * the read-only getters. A tab change reloads the whole tab list once the write returns.
 */
package com.example.presentation.features.common_goals

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.norvolio.core_domain.models.CommonTab
import com.norvolio.core_domain.models.Goal
import com.norvolio.core_domain.repository.GoalTabModRepo
import com.norvolio.core_domain.repository.UserGoalsRepo
import com.norvolio.core_domain.repository.common_tab.CommonTabsModRepo
import com.norvolio.core_domain.repository.common_tab.CommonTabsRepo
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

@HiltViewModel
class CommonGoalsViewModel @Inject constructor(
    private val userGoals: UserGoalsRepo,
    private val commonTabsRepo: CommonTabsRepo,
    private val tabsModRepo: CommonTabsModRepo,
    private val goalTabMod: GoalTabModRepo
) : ViewModel() {

    private val mutableCommonTabs: MutableLiveData<List<CommonTab>> by lazy {
        MutableLiveData<List<CommonTab>>()
    }

    /**
     * A read-only view of the same object, so observers cannot post values themselves.
     */
    private val _commonTabs: LiveData<List<CommonTab>> = mutableCommonTabs

    private val mutableCommonGoals: MutableLiveData<List<Goal>> by lazy {
        MutableLiveData<List<Goal>>()
    }

    private val _commonGoals: LiveData<List<Goal>> = mutableCommonGoals

    fun getCommonTabs(): LiveData<List<CommonTab>> = _commonTabs
    fun getCommonGoals(): LiveData<List<Goal>> = _commonGoals

    // The load of the tab last asked for; a new choice cancels it, so it can't land late.
    private var tabLoad: Job? = null

    fun showGoalsByTab(tabID: Int?){
            // This cancels before the null check, so choosing no tab also stops a pending load
            // that would otherwise overwrite the empty list.
            tabLoad?.cancel()
            if (tabID != null) {
                tabLoad = viewModelScope.launch {
                    mutableCommonGoals.value = userGoals.getGoalsByTabID(tabID)
                }
            }else{
                // The list is cleared at once, without a coroutine.
                mutableCommonGoals.value = listOf()
            }
        }

    fun showTabs(){
        viewModelScope.launch {
            // viewModelScope runs on the main dispatcher, which setting LiveData.value requires.
            mutableCommonTabs.value = commonTabsRepo.getAllTabs()
        }
    }

    fun createTab(tabName: String){
        viewModelScope.launch {
            tabsModRepo.createTab(tabName)
            // The reload starts only after createTab returns, so it reads the new tab.
            showTabs()
        }
    }

    fun modTab(tabID: Int, tabName: String){
        viewModelScope.launch {
            println("tab mod id is $tabID with name $tabName")
            tabsModRepo.changeNameTab(tabID, tabName)
            showTabs()
        }
    }

     /**
      * This suspends in the caller's scope, and nothing here refreshes the goal list afterwards.
      */
     suspend fun moveGoalToOrder(movingGoal: Int, targetGoal: Int){
        goalTabMod.moveGoalTabOrder(movingGoal, targetGoal)
    }

}
