/*
 * Draws one weekly goal as a tappable row: a completion checkbox, the goal's name, a subtask icon
 * when the goal has children, and a divider below. Tapping the row opens an edit bottom dialog.
 * Closing it with a changed goal updates the row's local copy and passes that goal to onChanged.
 * The checkbox sets or clears the completion date through GoalViewModel in a coroutine, then
 * reloads the goal and reports it the same way. Child goals are fetched from the view model
 * whenever the row receives another goal.
 */
package com.example.presentation.features.week_goals

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.Text
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel

import com.example.presentation.R
import com.example.presentation.dialogs.BottomDialogEditGoal
import com.example.presentation.elements.CircleCheckbox
import com.example.presentation.internal.TextStylePresets
import com.example.presentation.viewmodels.GoalViewModel
import com.norvolio.core_domain.models.Goal

import java.util.Date

import kotlinx.coroutines.launch

@Composable
fun ItemWeekGoal(
    goal: Goal,
    onDelete: () -> Unit,
    onChanged: (Goal) -> Unit,
) {

    val coroutine = rememberCoroutineScope()
    // hiltViewModel returns the instance scoped to the nearest ViewModelStoreOwner, so rows under
    // the same owner share one GoalViewModel.
    val goalViewModel = hiltViewModel<GoalViewModel>()

    // Seeded again whenever the row is given another goal. Otherwise it changes only through the
    // dialog and the checkbox, so it can run ahead of the parent's copy.
    var currentGoal by remember(goal) { mutableStateOf(goal) }
    // Starts empty, so the subtask icon stays hidden until the LaunchedEffect below has loaded the
    // children.
    var childGoals by remember { mutableStateOf(listOf<Goal>()) }
    // Read from currentGoal rather than the parameter, so the checkbox reflects edits made in this
    // row before the parent recomposes.
    val isCompleted = currentGoal.completeDate != null
    
    var showSettingsBottomDialog by remember { mutableStateOf(false) }
    
    if(showSettingsBottomDialog) {
        BottomDialogEditGoal(
            goal,
            onDelete,
            onClose = remember(onChanged) {{ changedGoal: Goal? ->
                if(changedGoal != null){
                    // The local copy is updated first so the row shows the new name at once,
                    // whatever the parent does with onChanged.
                    currentGoal = changedGoal
                    onChanged(changedGoal)
                }

                // A null result leaves the local copy and the parent untouched; the dialog is
                // hidden either way.
                showSettingsBottomDialog = false
            }}
        )
    }
    
    
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .clickable(onClick = { showSettingsBottomDialog = true })
    ) {
       
        // MAIN ITEM
        
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(
                    horizontal = 0.dp,
                    vertical = 14.dp
                ),

            verticalAlignment = Alignment.CenterVertically
        ) {

            // checkbox
            CircleCheckbox(
                checked = isCompleted,
                onCheckedChange =  remember(coroutine,isCompleted,goalViewModel,goal,onChanged) {{ _: Boolean ->
                    coroutine.launch {
                        // isCompleted is a remember key, so the lambda is rebuilt whenever
                        // completion flips and this branch always matches the shown state. For
                        // example, a goal with completeDate null gets the current time, and a
                        // completed one gets null.
                        if(!isCompleted){
                            goalViewModel.changeCompleteDate(goal.id,Date())
                        }else{
                            goalViewModel.changeCompleteDate(goal.id,null)
                        }
                        // The goal is read back after the write, so the row shows what was stored.
                        // If the lookup returns null, the row falls back to the goal parameter.
                        currentGoal = goalViewModel.getGoalByID(goal.id) ?: goal
                        onChanged(currentGoal)
                    }
                }}
            )

            Spacer(modifier = Modifier.width(14.dp))

            // text
            Text(
                text = currentGoal.name,
                modifier = Modifier
                    .fillMaxWidth()
                    .weight(1f),
                style = TextStylePresets.listNormal
            )

            // child
            if(childGoals.size > 0) {
                Icon(
                    painter = painterResource(id = R.drawable.subtask_icon),
                    contentDescription = "Child icon",
                    modifier = Modifier
                        .size(16.dp),
                    tint = colorResource(id = R.color.little_grey)
                )
            }
            
        }

        HorizontalDivider(modifier = Modifier
            .fillMaxWidth(),
            thickness = 1.dp
        )
    }



    // Keyed on goal, so a new goal cancels any earlier load and starts another one.
    LaunchedEffect(goal){
        childGoals = goalViewModel.getGoalsByParentID(goal.id)
        println("goal $goal have childs ${childGoals.size}" )
    }


}
