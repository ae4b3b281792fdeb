package com.example.presentation.dialogs

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState

import com.example.presentation.items.GoalSimpleItem
import com.norvolio.core_domain.enums.PriorityType
import com.norvolio.core_domain.models.Goal
import com.norvolio.core_domain.models.GoalDate

/**
 * Renders the row for one index of items and, on click, loads that goal into the shared edit
 * states.
 */
internal class GoalItemContent(
    private val items: List<Goal>,
    private val currentGoal: MutableState<Goal>,
    private val goalName: MutableState<String>,
    private val goalDescription: MutableState<String>,
    private val currentPriority: MutableState<PriorityType>,
    private val currentDate: MutableState<GoalDate>,
    private val subGoals: MutableState<List<Goal>>,
) : @Composable LazyItemScope.(Int) -> Unit {
    @Composable
    override operator fun invoke(scope: LazyItemScope, index: Int) {
        // Index must be below the size of the items list given at construction.
        val goal = items[index]
        GoalSimpleItem(goal) {
            // Assigned before refreshViewVars so the tapped goal is current when that call gets
            // currentGoal.
            currentGoal.value = goal
            refreshViewVars(
                currentGoal,
                goalName,
                goalDescription,
                currentPriority,
                currentDate,
                subGoals,
            )
        }
    }
}
