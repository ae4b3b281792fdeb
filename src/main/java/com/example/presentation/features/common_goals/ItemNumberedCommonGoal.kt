/*
 * Shows a goal as a numbered line and, when a click handler is given, opens BottomDialogEditGoal
 * for it on tap. The line shows a remembered local copy of the goal. The edit sheet starts from
 * that copy and writes back only an accepted save of the same goal, after which the caller's
 * onClick runs. A remembered flag controls whether the sheet is shown: the tap sets it, and both
 * sheet callbacks clear it.
 */
package com.example.presentation.features.common_goals

import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel

import com.example.presentation.R
import com.example.presentation.dialogs.BottomDialogEditGoal
import com.example.presentation.internal.CommonExtensions
import com.example.presentation.internal.TextStylePresets
import com.example.presentation.viewmodels.GoalViewModel
import com.norvolio.core_domain.models.Goal

/**
 * index is printed exactly as given with a trailing dot, so callers pass the number to display
 * rather than a 0-based position.
 */
@Composable
fun ItemNumberedCommonGoal(
    index: Int,
    goalData: Goal,
    onClick: (() -> Unit)? = null,
    onLongClick: (() -> Unit)? = null,
) {
    val viewModel: GoalViewModel = hiltViewModel()
    val scope = rememberCoroutineScope()

    // Seeded from goalData only on first composition; while this item stays composed, a new
    // goalData is ignored and the shown goal changes only through a save.
    val goal = remember { mutableStateOf(goalData) }

    // The sheet starts closed, and only the name's click can open it, and only when onClick is
    // non-null.
    val openEditDialog = remember { mutableStateOf(false) }

    if (openEditDialog.value) {
        // Keyed on onClick so the closure never invokes a stale handler.
        val dismissAction = remember(onClick) {
            {
                // onClick fires on dismiss as well as on an accepted save, so the caller is
                // notified whenever the dialog closes, except after a rejected save.
                onClick?.invoke()
                openEditDialog.value = false
            }
        }
        val saveAction = remember(onClick) {
            { g: Goal? ->
                // Only accept the edited goal if it is the one shown in this item
                if (g != null) {
                    // A null result or a goal with another id closes the dialog without changing
                    // the item or calling onClick.
                    if (goal.value.id == g.id) {
                        // Replacing the state shows the saved name at once, without waiting for
                        // the caller to pass a new goalData.
                        goal.value = g
                        onClick?.invoke()
                    }
                }
                openEditDialog.value = false
            }
        }
        // The sheet gets the local copy, so a second edit starts from the last accepted save
        // rather than from the original goalData.
        BottomDialogEditGoal(
            goal.value,
            dismissAction,
            saveAction
        )
    }

    Column(modifier = Modifier.fillMaxWidth()) {
        Row(modifier = Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
            // The number is bold and grey with 4 dp padding, e.g. index 3 shows as "3.".
            Text(
                "$index.",
                Modifier.padding(4.dp),
                color = colorResource(id = R.color.little_grey),
                style = TextStylePresets.bold
            )
            Spacer(Modifier.width(8.dp))
            Text(
                goal.value.name,

                with(CommonExtensions) {
                    // Inside the Row, weight(1f) gives the name whatever width the index and
                    // spacer leave.
                    Modifier
                        .fillMaxWidth()
                        .weight(1f)
                        // A long press goes to onLongClick and opens no edit sheet.
                        .combinedClickable(interactionSource = null, indication = null, onLongClick = onLongClick) {
                            // Editing is only possible when a click handler is provided
                            if (onClick != null)
                                // With a null onClick, combinedClickable stays attached, so a tap
                                // is still taken by the name but does nothing.
                                openEditDialog.value = true
                        }
                },
            )
        }
        // A 4 dp gap below the row ends the item.
        Spacer(Modifier.height(4.dp))
    }
}
