/*
 * Shows one goal as a row with a completion checkbox, its name and its execution date, and opens
 * an edit bottom sheet when the row is tapped. Toggling the checkbox sets or clears the completion
 * date through GoalViewModel inside a coroutine, then reloads the goal so the row redraws. Parents
 * hear about dialog visibility and about goal changes through the optional callbacks.
 */
package com.example.presentation.items

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel

import com.example.presentation.R
import com.example.presentation.dialogs.BottomDialogEditGoal
import com.example.presentation.elements.CircleCheckbox
import com.example.presentation.internal.CommonExtensions
import com.example.presentation.internal.TextStylePresets
import com.example.presentation.viewmodels.GoalViewModel
import com.norvolio.core_domain.models.Goal
import com.norvolio.core_utils.DateUtils

import kotlinx.coroutines.launch

import java.util.Date

@Composable
public fun GoalSimpleItem(
    goal: Goal,
    onDialogVisibilityChanged: ((Boolean) -> Unit)? = null,
    onGoalChanged: (() -> Unit)? = null
) {
    val coroutineScope = rememberCoroutineScope()
    val goalViewModel: GoalViewModel = hiltViewModel()
    // Refreshed from the view model after a checkbox toggle, and seeded again from a new goal
    var currentGoal by remember(goal) { mutableStateOf(goal) }
    // This flag is not keyed to goal, so an open dialog stays open when a new goal is passed in.
    val isDialogVisible = remember { mutableStateOf(false) }
    val isChecked = currentGoal.completeDate != null

    if (isDialogVisible.value) {
        // This runs on every recomposition while the dialog is shown, so the callback can fire
        // true more than once.
        onDialogVisibilityChanged?.invoke(true)
        BottomDialogEditGoal(
            currentGoal,
            {},
            {
                isDialogVisible.value = false
                onDialogVisibilityChanged?.invoke(false)
                // A non-null result from the dialog counts as an edit, so only then is the parent
                // told the goal changed.
                if (it != null) {
                    onGoalChanged?.invoke()
                }
            }
        )
    }

    Row(
        modifier = with(CommonExtensions) {
            Modifier
                .fillMaxWidth()
                .padding(horizontal = 0.dp, vertical = 8.dp)
                .clickableSimple {
                    isDialogVisible.value = true
                }
        },
        verticalAlignment = Alignment.CenterVertically
    ) {
        CircleCheckbox(
            checked = isChecked,
            onCheckedChange = {
                coroutineScope.launch {
                    // isChecked is captured from the current composition, so an unchecked goal
                    // gets today's date and a checked one gets null.
                    if (!isChecked) {
                        goalViewModel.changeCompleteDate(goal.id, Date())
                    } else {
                        goalViewModel.changeCompleteDate(goal.id, null)
                    }

                    // The goal is re-read so the name and checkbox match what was saved; a null
                    // lookup falls back to the goal passed in.
                    currentGoal = goalViewModel.getGoalByID(goal.id) ?: goal
                    onGoalChanged?.invoke()
                }
            }
        )

        Spacer(modifier = Modifier.width(14.dp))

        Text(
            text = currentGoal.name,
            modifier = Modifier
                .fillMaxWidth()
                .weight(1f),
            style = TextStylePresets.listNormal
        )

        Text(
            text = DateUtils.getDayDateString(goal.goalDate.executionDate),
            color = colorResource(id = R.color.red),
            style = TextStylePresets.smallDescription
        )
    }
}
