/*
 * Fills subGoals with the goals whose parent id is the current goal's id.
 */
package com.example.presentation.dialogs

import androidx.compose.runtime.MutableState

import com.example.presentation.viewmodels.GoalViewModel
import com.norvolio.core_domain.models.Goal

suspend fun loadSubGoals(
    vm: GoalViewModel,
    currentGoal: MutableState<Goal>,
    subGoals: MutableState<List<Goal>>,
    isChanged: MutableState<Boolean>,
) {
    subGoals.value = vm.getGoalsByParentID(currentGoal.value.id)

    // This is set only after the fetch succeeds, so a failed fetch leaves the flag unchanged.
    isChanged.value = true
}
