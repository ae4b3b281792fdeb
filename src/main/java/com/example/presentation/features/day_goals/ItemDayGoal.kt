/*
 * Renders one goal as a tappable row with a completion checkbox, the goal's name and a divider
 * below it. The row keeps its own copy of the goal in currentGoal, and the displayed state is read
 * from that copy. The copy is replaced when the edit dialog saves, when the checkbox toggle
 * re-reads the goal from the view model, and when a different goal is passed in. Saves and toggles
 * are also reported to the caller through onChanged.
 */
package com.example.presentation.features.day_goals

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material.Text
import androidx.compose.material3.HorizontalDivider
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import kotlinx.coroutines.launch
import java.util.Date

import com.example.presentation.dialogs.BottomDialogEditGoal
import com.example.presentation.elements.CircleCheckbox
import com.example.presentation.internal.TextStylePresets
import com.example.presentation.viewmodels.GoalViewModel
import com.norvolio.core_domain.models.Goal

@Composable
fun ItemDayGoal(
    goal: Goal,
    onDelete: () -> Unit,
    onChanged: (Goal) -> Unit) {
    val scope = rememberCoroutineScope()
    val viewModel: GoalViewModel = hiltViewModel()
    val currentGoal = remember { mutableStateOf(goal) }
    // Derived from the local copy rather than the parameter, so a toggle or save is shown before
    // the caller recomposes with a new goal.
    val isDone = currentGoal.value.completeDate != null
    val isShowEditDialog = remember { mutableStateOf(false) }
    if (isShowEditDialog.value) {
        // A null result means the dialog was closed without saving, so only the dialog is
        // dismissed. The dialog is dismissed in both cases.
        val onSave = remember(onChanged) {{ goalToSave: Goal? ->
            if (goalToSave != null) {
                currentGoal.value = goalToSave
                onChanged.invoke(goalToSave)
            }
            isShowEditDialog.value = false
        } }

        BottomDialogEditGoal(
            goal,
            onDelete = onDelete,
            onClose = onSave
        )
    }
    Column(
        modifier = Modifier.fillMaxWidth()
            .clickable { isShowEditDialog.value = true }
    ) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 0.dp, vertical = 14.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The Boolean the checkbox passes is ignored and the new state is the inverse of
            // isDone. For example, a null completeDate gives isDone false, so the goal is stamped
            // with the current time.
            CircleCheckbox(isDone, remember(scope, isDone, viewModel, goal, onChanged) {{ _: Boolean ->
                scope.launch {
                    if(!isDone) viewModel.changeCompleteDate(goal.id, Date())
                    else viewModel.changeCompleteDate(goal.id, null)
                    // Re-reads the stored goal after the write so the copy matches what was saved.
                    // If the lookup returns null, the passed goal is used instead.
                    currentGoal.value = viewModel.getGoalByID(goal.id) ?: goal
                    onChanged(currentGoal.value)
                }
                // Makes the lambda return Unit instead of the Job from launch.
                Unit
            }})
            Spacer(modifier = Modifier.width(14.dp))
            // Weight lets the name take the width left over after the checkbox and spacer.
            Text(
                text = currentGoal.value.name,
                style = TextStylePresets.listNormal,
                modifier = Modifier
                    .fillMaxWidth()
                    .weight(1f))
        }

        HorizontalDivider(
            modifier = Modifier.fillMaxWidth(),
            thickness = 1.dp
        )
    }

    // Reset the local copy whenever a different goal is passed in
    LaunchedEffect(goal) {
        currentGoal.value = goal
    }
}
