/*
 * Loads the goals for the selected tab: it reads tabs at the currentTab index, which must be in
 * range, and passes that tab's id to the view model.
 */
package com.example.presentation.features.common_goals

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import com.norvolio.core_domain.models.CommonTab

class ShowCurrentTabGoals(
    private val vm: CommonGoalsViewModel,
    private val tabs: State<List<CommonTab>>,
    private val currentTab: MutableState<Int>
) : () -> Unit {
    override fun invoke() {
        vm.showGoalsByTab(tabs.value[currentTab.value].id)
    }
}
