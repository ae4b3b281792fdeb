/*
 * Shows a bottom sheet for editing an existing goal's name, description, priority and date,
 * keeping each edit in local Compose state seeded from the passed goal. Tapping Done builds a new
 * Goal from those edits plus the untouched fields of the original, passes it to
 * GoalViewModel.changeFullGoal and then reports it through onClose. Dismissing the sheet or
 * tapping Close reports null instead. A "Subtask" action opens DialogEditGoalFull over the sheet,
 * and a non-null result from that dialog goes straight to onClose without the local edits.
 */
package com.example.presentation.features.create_goal

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.Divider
import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.material.TextFieldDefaults
import androidx.compose.material.TextField
import androidx.compose.material.rememberModalBottomSheetState
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material.icons.filled.Done
import androidx.compose.material3.Icon
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import com.example.presentation.R
import com.example.presentation.dialogs.DialogEditGoalFull
import com.example.presentation.elements.GoalDateElem
import com.example.presentation.elements.PriorityElem
import com.example.presentation.internal.TextStylePresets
import com.example.presentation.viewmodels.GoalViewModel
import com.norvolio.core_domain.enums.PriorityType
import com.norvolio.core_domain.models.Goal
import com.norvolio.core_domain.models.GoalDate
import kotlinx.coroutines.launch

/**
 * The caller receives null when the user cancels, or a Goal when the goal was changed here or in
 * the full dialog.
 */
@Composable
fun ModCommonGoalScreen(goal: Goal, onClose: (newGoal: Goal?) -> Unit){
    // Hilt scopes the view model to the current navigation entry or activity, so other screens
    // there may see the same instance.
    val model = hiltViewModel<GoalViewModel>()
    val ctxState = rememberModalBottomSheetState(initialValue = ModalBottomSheetValue.Hidden)
    val ctxCoroutine = rememberCoroutineScope()
    // remember has no key, so these values are taken from goal only on first composition; a
    // different goal passed later keeps the old edits until this composable leaves the tree.
    var goalName by remember{ mutableStateOf(goal.name) }
    var description by remember { mutableStateOf(goal.description) }
    var currentPriority: PriorityType by remember { mutableStateOf(goal.priority) }
    var currentDate: GoalDate by remember { mutableStateOf(goal.goalDate) }
    var isFullEdit by remember {
        mutableStateOf(false)
    }
    // The dialog is drawn on top of the sheet while isFullEdit is true, and the sheet stays
    // composed underneath it.
    if(isFullEdit){
        DialogEditGoalFull(
            goal = goal,
            onClose = {
                isFullEdit = false
                if(it != null) {
                    // A null result only hides the dialog and returns to the sheet, while a
                    // non-null result closes this screen with the dialog's goal rather than the
                    // sheet's current edits.
                    onClose(it)
                }
            })
    }
    // Swiping down or tapping outside is treated the same as Close, so unsaved edits are
    // discarded.
    ModalBottomSheet(onDismissRequest = { onClose(null) }) {
        Column(modifier = Modifier.padding(14.dp)) {
            //tool bar
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(24.dp),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top
            ) {
                Icon(
                    imageVector = Icons.Default.Close, contentDescription = "",
                    modifier = Modifier
                        .size(24.dp)
                        .clickable {
                            onClose(null)
                        }
                )
                // weight(1f) makes the title take the space left between the two 24dp icons, so
                // centered text sits between them.
                androidx.compose.material.Text(
                    modifier = Modifier.fillMaxWidth().weight(1.0f),
                    text = "Inbox",
                    style = TextStylePresets.bold,
                    textAlign = TextAlign.Center
                )
                Icon(imageVector = Icons.Default.Done, contentDescription = "",
                    modifier = Modifier
                        .size(24.dp)
                        .clickable {
                            // The save runs in a scope bound to this composition, so it is
                            // cancelled if the composable leaves the tree before the block
                            // finishes.
                            ctxCoroutine.launch {
                                // id, parentGoalID, completeDate and completeProgress are copied
                                // unchanged, so this sheet cannot change a goal's parent or
                                // completion state.
                                val newGoal = Goal(
                                    id = goal.id,
                                    parentGoalID = goal.parentGoalID,
                                    name = goalName,
                                    description = description,
                                    goalDate = currentDate,
                                    priority = currentPriority,
                                    completeDate = goal.completeDate,
                                    completeProgress = goal.completeProgress
                                )
                                // The view model is called before onClose, so the caller is
                                // notified only after changeFullGoal returns inside the coroutine.
                                model.changeFullGoal(newGoal)
                                onClose(newGoal)
                            }
                        })
            }
            //form
            TextField(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(0.dp),
                value = goalName,
                onValueChange = { goalName = it },
                placeholder = { Text("Task name") },
                colors = TextFieldDefaults.textFieldColors(
                    backgroundColor = Color.Transparent,
                    focusedIndicatorColor = Color.Transparent,
                    unfocusedIndicatorColor = Color.Transparent,
                    disabledIndicatorColor = Color.Transparent
                )
            )
            Divider(modifier = Modifier
                .fillMaxWidth()
                .height(1.dp))
            TextField(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(0.dp),
                value = description,
                onValueChange = { description = it },
                placeholder = { Text("Description") },
                colors = TextFieldDefaults.textFieldColors(
                    backgroundColor = Color.Transparent,
                    focusedIndicatorColor = Color.Transparent,
                    unfocusedIndicatorColor = Color.Transparent,
                    disabledIndicatorColor = Color.Transparent
                )
            )
            //icon group
            Spacer(modifier = Modifier.height(24.dp))
            Row(modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 14.dp, vertical = 0.dp)) {
                Row(modifier = Modifier
                    .fillMaxWidth()
                    .weight(1.0f),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // PriorityElem reports the chosen priority through the lambda, and Done reads
                    // it from currentPriority.
                    PriorityElem(currentPriority) { currentPriority = it }
                    Spacer(modifier = Modifier.width(8.dp))
                    Icon(
                        painter = painterResource(id = R.drawable.calendar_icon),
                        contentDescription = "Date icon",
                        modifier = Modifier.size(24.dp),
                        tint = colorResource(id = R.color.little_grey)
                    )
                    Spacer(modifier = Modifier.width(4.dp))
                    // GoalDateElem is given the goal's original date, and each picked date is
                    // stored in currentDate, which Done writes into the new Goal.
                    GoalDateElem(goal.goalDate) { currentDate = it }
                    Spacer(modifier = Modifier.width(8.dp))
                    Row(
                        modifier = Modifier.clickable {
                            // Setting this flag recomposes the screen with the dialog branch above
                            // active.
                            isFullEdit = true
                        },
                        horizontalArrangement = Arrangement.Start,
                        verticalAlignment = Alignment.Top
                    ) {
                        Icon(
                            painter = painterResource(id = R.drawable.circle_plus_icon),
                            contentDescription = "Add subtask",
                            modifier = Modifier.size(24.dp),
                            tint = colorResource(id = R.color.little_grey)
                        )
                        Spacer(modifier = Modifier.width(4.dp))
                        Text(text = "Subtask")
                    }
                }
            }
        }
    }
}
