/*
 * Deletes the current goal by its id through the view model, then runs the delete callback.
 */
package com.example.presentation.dialogs

import androidx.compose.runtime.MutableState

import com.example.presentation.viewmodels.GoalViewModel
import com.norvolio.core_domain.models.Goal

suspend fun deleteGoal(
    vm: GoalViewModel,
    onDelete: () -> Unit,
    currentGoal: MutableState<Goal>
) {
    vm.deleteGoalByID(currentGoal.value.id)
    // This is reached only after the delete call returns without throwing.
    onDelete()
}
