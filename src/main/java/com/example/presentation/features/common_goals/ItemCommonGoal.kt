/*
 * Shows one goal as a tappable name above a row of priority and date controls, and lets the user
 * change each of them. The passed goal only seeds a local state copy. Every change launches a
 * coroutine on the composition's scope, calls the matching GoalViewModel change method with the
 * goal's id, then replaces the copy with the goal read back by that id, or with the originally
 * passed goal if that read returns null.
 */
package com.example.presentation.features.common_goals

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel

import com.example.presentation.dialogs.DialogEditText
import com.example.presentation.elements.GoalDateElem
import com.example.presentation.elements.PriorityElem
import com.example.presentation.viewmodels.GoalViewModel
import com.norvolio.core_domain.models.Goal

import kotlinx.coroutines.launch

/**
 * Компонент элемента общей цели.
 *
 * Отображает название цели с возможностью редактирования,
 * а также приоритет и дату цели с возможностью их изменения.
 */
@Composable
fun ItemCommonGoal(
    goal: Goal
) {
    val scope = rememberCoroutineScope()
    // Remembered without a key, so the value from the first composition is kept across
    // recompositions, and later updates come only from the reloads below.
    val currentGoal = remember { mutableStateOf(goal) }
    val model = hiltViewModel<GoalViewModel>()
    val isTextEditing = remember { mutableStateOf(false) }

    // The dialog is shown while this flag is true; a null answer closes it without any change.
    if (isTextEditing.value) {
        DialogEditText(
            currentGoal.value.name,
            onChange = { answer ->
                if (answer != null) {
                    // The flag is cleared only after the rename and reload finish, so the dialog
                    // stays visible until then.
                    scope.launch {
                        model.changeGoalName(goal.id, answer)
                        currentGoal.value = model.getGoalByID(goal.id) ?: goal
                        isTextEditing.value = false
                    }
                } else isTextEditing.value = false
            }
        )
    }

    Column(modifier = Modifier.fillMaxWidth()) {
        Text(text = currentGoal.value.name, modifier = Modifier.clickable {
            isTextEditing.value = true
        })
        Spacer(modifier = Modifier.height(14.dp))
        Row(modifier = Modifier.fillMaxWidth()) {
            PriorityElem(
                currentGoal.value.priority,
                onChange = {
                    scope.launch {
                        // Like the rename, the priority is written by id and then reloaded, so the
                        // displayed priority is the stored one.
                        model.changePriority(goal.id, it)
                        currentGoal.value = model.getGoalByID(goal.id) ?: goal
                    }
                }
            )
            Spacer(modifier = Modifier.width(14.dp))
            GoalDateElem(
                date = currentGoal.value.goalDate,
                onDateSelected = {
                    scope.launch {
                        model.changeGoalDate(goal.id, it)
                        currentGoal.value = model.getGoalByID(goal.id) ?: goal
                    }
                }
            )
        }

    }
}
