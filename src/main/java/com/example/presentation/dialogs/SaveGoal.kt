/*
 * Rebuilds the goal from the dialog's edit state, saves it through the view model, logs an edit
 * event, then passes the new goal to onClose.
 */
package com.example.presentation.dialogs

import androidx.compose.runtime.MutableState

import com.example.presentation.internal.Info
import com.example.presentation.viewmodels.GoalViewModel
import com.norvolio.core_domain.enums.PriorityType
import com.norvolio.core_domain.models.Goal
import com.norvolio.core_domain.models.GoalDate
import com.norvolio.domain.enums.GoalActionEvent
import com.norvolio.feature_analytics.AnalyticsExtension.getEventName

suspend fun saveGoal(
    vm: GoalViewModel,
    originalGoal: Goal,
    onClose: (Goal) -> Unit,
    currentGoal: MutableState<Goal>,
    goalName: MutableState<String>,
    goalDescription: MutableState<String>,
    currentDate: MutableState<GoalDate>,
    currentPriority: MutableState<PriorityType>,
) {
    // The id, parent id and completion fields come from currentGoal. The name, description, date
    // and priority come from the edit fields.
    val newGoal = Goal(
        currentGoal.value.id,
        currentGoal.value.parentGoalID,
        goalName.value,
        goalDescription.value,
        currentDate.value,
        currentPriority.value,
        currentGoal.value.completeDate,
        currentGoal.value.completeProgress,
    )
    vm.changeFullGoal(newGoal)
    // The event name comes from the original goal's date type. If the date type is edited, the
    // event is still logged under the old type.
    Info.analytics.logEvent(originalGoal.goalDate.type.getEventName(GoalActionEvent.GOAL_EDITED))
    // currentGoal itself is never updated here.
    onClose(newGoal)
}
