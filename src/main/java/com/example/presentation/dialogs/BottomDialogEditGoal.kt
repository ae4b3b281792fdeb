/*
 * Shows a full-height modal bottom sheet for editing one goal and its subgoals, with a date
 * picker, a subgoal creation screen and a delete confirmation drawn on top of it when flagged.
 * Editable fields live in separate remembered states seeded once from newGoal, and the save,
 * delete and subgoal-reload work runs in coroutines on a remembered scope through helper calls
 * that receive those states. Subgoals are fetched from GoalViewModel whenever newGoal's value
 * changes. Closing the sheet without saving hands onClose either null or a copy of newGoal,
 * depending on saveOnGoalClosing.
 */
package com.example.presentation.dialogs

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.Text
import androidx.compose.material.TextField
import androidx.compose.material.TextFieldDefaults
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import com.example.presentation.R
import com.example.presentation.elements.OptionsDropDown
import com.example.presentation.elements.panels.SimpleAcceptPanel
import com.example.presentation.features.create_goal.CreateCommonGoalScreen
import com.example.presentation.internal.CommonExtensions
import com.example.presentation.internal.CommonExtensions.clickableSimple
import com.example.presentation.internal.TextStylePresets
import com.example.presentation.viewmodels.GoalViewModel
import com.norvolio.core_domain.enums.PriorityType
import com.norvolio.core_domain.models.Goal
import com.norvolio.core_domain.models.GoalDate
import kotlinx.coroutines.launch

/**
 * The caller receives null from onClose unless saveOnGoalClosing was set, and onDelete is only
 * passed on to deleteGoal after the user confirms.
 */
@ExperimentalMaterial3Api
@Composable
fun BottomDialogEditGoal(
    goal: Goal,
    onDelete: () -> Unit,
    onClose: (Goal?) -> Unit
) {
    // Seeded from the goal parameter only on first composition, so a different goal passed later
    // does not replace it while this composable stays in the composition.
    val newGoal = remember { mutableStateOf(goal) }
    // Supplies getGoalsByParentID for the subgoal list and is handed to the load, save and delete
    // helpers.
    val goalViewModel = hiltViewModel<GoalViewModel>()
    // Tied to this composable's lifetime, so launched save, delete and reload work is cancelled if
    // the sheet leaves the composition.
    val defScope = rememberCoroutineScope()
    // With partial expansion skipped, the sheet opens straight to its expanded state.
    val sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)

    //region vars
    val name = remember { mutableStateOf(newGoal.value.name) }
    // Like name, priority and date, this copy is edited independently and is only written back to
    // newGoal by whatever saveGoal or refreshEditGoalStates does.
    val description = remember { mutableStateOf(newGoal.value.description) }
    val priority = remember { mutableStateOf(newGoal.value.priority) }
    val date = remember { mutableStateOf(newGoal.value.goalDate) }
    // Nothing in this file writes this flag directly; it is only read by closing and passed into
    // loadSubGoals.
    val saveOnGoalClosing = remember { mutableStateOf(false) }
    //endregion

    //region for subgoals
    val subGoals = remember { mutableStateOf(emptyList<Goal>()) }
    // While true, the subgoal creation screen is drawn in place of nothing else; the add-subtask
    // text sets it.
    val dialogCreateSubGoalShow = remember { mutableStateOf(false) }
    // A non-null id means the delete confirmation is showing; resetting it to null hides the
    // confirmation.
    val goalIdToDelete = remember { mutableStateOf<Int?>(null)}
    //endregion
    //region utilities
    val isShowingBottomDatePicker = remember { mutableStateOf(false) }
    //endregion

    if (dialogCreateSubGoalShow.value){
        // The new subgoal is created under the current goal's id and starts with the goal's date.
        CreateCommonGoalScreen(
            parentGoalID = newGoal.value.id,
            date = newGoal.value.goalDate) { isDone ->
                dialogCreateSubGoalShow.value = false
            // The screen is hidden whether or not a subgoal was made, but the list is only
            // reloaded when isDone is true.
            if(isDone){
                defScope.launch {
                    loadSubGoals(goalViewModel, newGoal, subGoals, saveOnGoalClosing)
                }
            }
        }
    }

    if (isShowingBottomDatePicker.value){
        // Opens on the date currently held in the edit state, not necessarily the goal's stored
        // date.
        BottomDatePicker(date = date.value) { dateGot ->
            isShowingBottomDatePicker.value = false

            // A null result, such as a cancelled pick, leaves the previous date unchanged.
            dateGot?.let {
                date.value = it
            }
        }
    }

    goalIdToDelete.value?.let{
        SimpleConfirm(stringResource(R.string.delete_goal),
            stringResource(R.string.confirm_delete_goal)
        ) {
            // Deletion only starts on confirmation; the id is cleared in both cases so the dialog
            // closes either way.
            if (it){
                defScope.launch {
                    deleteGoal(goalViewModel, onDelete, newGoal)
                }
            }
            goalIdToDelete.value = null
        }
    }

    // Dismissing the sheet by swipe or outside tap goes through closing, the same path as the
    // panel's cancel.
    ModalBottomSheet(
        onDismissRequest = { closing(onClose, saveOnGoalClosing, newGoal) },
        sheetState = sheetState,
        containerColor = colorResource(id = R.color.white),
    ){
        Column(modifier = Modifier.padding(14.dp)){
            SimpleAcceptPanel(stringResource(R.string.Edit)) { save ->
                if (save){
                    defScope.launch {
                        // Passes the original goal alongside the edited states, so saveGoal can
                        // compare or rebuild from both.
                        saveGoal(goalViewModel, goal, onClose, newGoal, name, description, date, priority)
                    }
                } else {
                    // Cancelling does not discard saveOnGoalClosing, so a goal copy can still be
                    // returned, for example after subgoals were loaded.
                    closing(onClose, saveOnGoalClosing, newGoal)
                }
            }

            Spacer(modifier = Modifier.height(14.dp))

            // Shows the edit-state date rather than newGoal's, so a picked date appears here
            // before anything is saved.
            Text(modifier = Modifier
                .clickableSimple { isShowingBottomDatePicker.value = true},
                text = with(CommonExtensions) { date.value.getString() },
                color = colorResource(id = R.color.red)
            )

            TextField(
                value = name.value,
                onValueChange = { name.value = it },
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(0.dp),
                colors = TextFieldDefaults.textFieldColors(
                    backgroundColor = Color.Transparent,
                    focusedIndicatorColor = Color.Transparent,
                    unfocusedIndicatorColor = Color.Transparent,
                    disabledIndicatorColor = Color.Transparent,
                ),
                placeholder = { Text(text = stringResource(R.string.name)) },
            )

            //region subgoals

            Text(text = "Subgoals", style = TextStylePresets.bold)
            // Rows are placed by list position with no key, so replacing subGoals.value redraws
            // rows by index.
            LazyColumn (){
                // Each row receives the edit states and the subgoal list, so it can change them
                // from inside the list.
                items(subGoals.value){ subGoal ->
                    SubGoalItem(subGoal,
                        newGoal,
                        name,
                        description,
                        priority,
                        date,
                        subGoals
                    )
                }
            }

            //endregion

            TextField(
                value = description.value,
                onValueChange = { description.value = it },
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(0.dp)
                    .defaultMinSize(minHeight = 150.dp),
                colors = TextFieldDefaults.textFieldColors(
                    backgroundColor = Color.Transparent,
                    focusedIndicatorColor = Color.Transparent,
                    unfocusedIndicatorColor = Color.Transparent,
                    disabledIndicatorColor = Color.Transparent,
                ),
                placeholder = { Text(text = stringResource(R.string.description))},
            )



            Row(modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 14.dp),
                verticalAlignment = Alignment.Top
            ){
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .weight(weight = 1f),
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    Row(
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        Icon(painter = painterResource(R.drawable.circle_plus_icon),
                            contentDescription = "Add subtask",
                            modifier = Modifier.size(24.dp),
                            tint = colorResource(id = R.color.little_grey)
                        )
                        Spacer(modifier = Modifier.width(4.dp))
                        Text(text = "Add subtask", modifier = Modifier.clickable {
                            dialogCreateSubGoalShow.value = true
                        })
                        // Taking the remaining width pushes the options menu to the far end of the
                        // row.
                        Spacer(modifier = Modifier
                            .fillMaxWidth()
                            .weight(weight = 1f))

                        OptionsDropDown(
                            listOf(Pair(painterResource(R.drawable.delete_icon),
                                stringResource(R.string.Delete)))
                        ) {
                            // The menu has a single entry, so index 0 is the only one it can
                            // report and it means delete.
                            when(it){
                                0 -> {
                                    // Only stores the id; the actual deletion waits for the
                                    // confirmation dialog.
                                    goalIdToDelete.value = newGoal.value.id
                                }
                            }
                        }
                    }

                }
            }
        }
    }
    //region refresh and observers
    LaunchedEffect(newGoal.value) {
        // Keyed on the goal value, so it runs once on entry and again whenever newGoal is replaced
        // with a value that is not equal, replacing the whole subgoal list.
        subGoals.value = goalViewModel.getGoalsByParentID(newGoal.value.id)
    }
    //endregion
}

/**
 * Pulls every edit field back from newGoal and empties the subgoal list; the LaunchedEffect
 * refills the list only when newGoal's value itself changes.
 */
internal fun refreshEditGoalStates(
    newGoal: MutableState<Goal>,
    name: MutableState<String>,
    description: MutableState<String>,
    priority: MutableState<PriorityType>,
    date: MutableState<GoalDate>,
    subGoals: MutableState<List<Goal>>,
){
    name.value = newGoal.value.name
    description.value = newGoal.value.description
    priority.value = newGoal.value.priority
    date.value = newGoal.value.goalDate
    // Clearing here means the list stays empty until a new fetch assigns it.
    subGoals.value = emptyList()
}



//region utilities
private fun closing(
    onClose: ((Goal?) -> Unit)?,
    saveOnGoalClosing: MutableState<Boolean>,
    newGoal: MutableState<Goal>
){
    var retVal: Goal? = null
    // With the flag false the callback receives null; with it true it receives a copy of the
    // current newGoal.
    if (saveOnGoalClosing.value){
        retVal = newGoal.value.copy()
    }
    // onClose is nullable here, so a null callback makes closing do nothing.
    onClose?.invoke(retVal)
}

//endregion
