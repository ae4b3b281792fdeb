/*
 * Draws one sub-goal with GoalSimpleItem and, on tap, makes it the goal being edited. The tap
 * first writes the tapped goal into currentGoal and then passes all six caller-owned states to
 * refreshEditGoalStates in one call.
 */
package com.example.presentation.dialogs

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState

import com.example.presentation.items.GoalSimpleItem
import com.norvolio.core_domain.enums.PriorityType
import com.norvolio.core_domain.models.Goal
import com.norvolio.core_domain.models.GoalDate

/**
 * Renders the row of one sub-goal and, on click, loads that goal into the shared edit states.
 */
@Composable
internal fun SubGoalItem(
    goal: Goal,
    currentGoal: MutableState<Goal>,
    goalName: MutableState<String>,
    goalDescription: MutableState<String>,
    currentPriority: MutableState<PriorityType>,
    currentDate: MutableState<GoalDate>,
    subGoals: MutableState<List<Goal>>,
) {
        GoalSimpleItem(goal) {
            // Assigned before the refresh so the tapped goal is current when that call gets
            // currentGoal.
            currentGoal.value = goal
            // The states are passed as objects rather than values, so anything
            // refreshEditGoalStates writes through them reaches the caller's screen.
            refreshEditGoalStates(
                currentGoal,
                goalName,
                goalDescription,
                currentPriority,
                currentDate,
                subGoals,
            )
        }
    }
