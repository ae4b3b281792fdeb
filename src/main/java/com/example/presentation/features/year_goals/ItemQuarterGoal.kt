/*
 * Shows one goal as a row with a round checkbox and its name, where the user can complete or edit
 * it in place. A remembered copy of the goal drives the display, and the checkbox state comes from
 * its complete date. Toggling writes the date through the view model, reloads the goal and reports
 * it through onChanged. Tapping the name opens the edit dialog, whose result does the same.
 */
package com.example.presentation.features.year_goals

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import com.example.presentation.dialogs.BottomDialogEditGoal
import com.example.presentation.elements.CircleCheckbox
import com.example.presentation.internal.CommonExtensions
import com.example.presentation.internal.TextStylePresets
import com.example.presentation.viewmodels.GoalViewModel
import com.norvolio.core_domain.models.Goal
import java.util.Date
import kotlinx.coroutines.launch

@Composable
fun ItemQuarterGoal(
    goal: Goal,
    onChanged: ((Goal) -> Unit)? = null) {
    val coroutineScope = rememberCoroutineScope()
    val model: GoalViewModel = hiltViewModel()

    // The copy is seeded only on first composition, so a later goal parameter does not reset it.
    val modifiableGoal = remember { mutableStateOf(goal) }
    // Any non-null complete date counts as done.
    val isChecked = modifiableGoal.value.completeDate != null

    val isEditing = remember { mutableStateOf(false) }
    if (isEditing.value) {
        BottomDialogEditGoal(modifiableGoal.value, { },
            {
                // A null result, or one for a different goal id, is ignored.
                if (it != null && it.id == goal.id) {
                    modifiableGoal.value = it
                    onChanged?.invoke(it)
                }
                // This runs for every result, so the dialog closes whether or not the edit was
                // applied.
                isEditing.value = false
            })
    }

    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 0.dp, vertical = 4.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        CircleCheckbox(checked = isChecked, onCheckedChange = {
            coroutineScope.launch {
                // Uses the checked state from this composition: an open goal gets the current
                // date, and a completed one is cleared.
                if (isChecked.not()) {
                    model.changeCompleteDate(goal.id, Date())
                } else {
                    model.changeCompleteDate(goal.id, null)
                }

                // Fall back to the original goal when it can't be reloaded
                modifiableGoal.value = model.getGoalByID(goal.id)
                    ?: goal
                onChanged?.invoke(modifiableGoal.value)
            }
        })
        Spacer(modifier = Modifier.width(14.dp))
        Text(
            modifiableGoal.value.name, modifier = with(CommonExtensions) {
                Modifier
                    .fillMaxWidth()
                    .weight(1f)
                    .clickableSimple { isEditing.value = true }
            },
            style = TextStylePresets.listNormal
        )
    }
}
