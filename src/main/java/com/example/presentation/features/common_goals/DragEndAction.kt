/*
 * Drag-end callback for a goal row: it turns dragging off and, if the recorded position changed,
 * launches a move followed by a reload of the current tab's goals.
 */
package com.example.presentation.features.common_goals

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import com.norvolio.core_domain.models.CommonTab
import com.norvolio.core_domain.models.Goal
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class DragEndAction(
    private val scope: CoroutineScope,
    private val isDragEnabled: MutableState<Boolean>, private val switchingValues: MutableState<Triple<Int, Int, Int>>,
    private val vm: CommonGoalsViewModel,
    private val item: Goal,
    private val tabs: State<List<CommonTab>>,
    private val currentTab: MutableState<Int>
) : () -> Unit {
    override fun invoke() {
        isDragEnabled.value = false
        // Equal first and second values mean the goal stayed in place, so nothing is launched.
        if (
            switchingValues.value.first !=
            switchingValues.value.second
        ) {
            scope.launch {
                vm.moveGoalToOrder(item.id, switchingValues.value.third)
                vm.showGoalsByTab(tabs.value[currentTab.value].id)
            }
        }
    }
}
