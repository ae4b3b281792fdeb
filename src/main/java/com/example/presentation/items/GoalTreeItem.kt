/*
 * Draws one goal as a tree row and recursively draws its subgoals below it. Each item keeps its
 * own copy of the goal, its parent and its children in remembered state. It loads the parent and
 * children through GoalViewModel and writes completion changes through the same view model. Edits
 * go through BottomDialogEditGoal. Changes travel up through onChanged and deletions through
 * onDelete, and a parent item gives its children callbacks that reload its own child list first.
 */
package com.example.presentation.items

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.Divider
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.KeyboardArrowRight
import androidx.compose.material.icons.filled.KeyboardArrowDown
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel

import com.example.presentation.R
import com.example.presentation.dialogs.BottomDialogEditGoal
import com.example.presentation.elements.CircleCheckbox
import com.example.presentation.internal.CommonExtensions.clickableSimple
import com.example.presentation.internal.Info
import com.example.presentation.internal.TextStylePresets
import com.example.presentation.viewmodels.GoalViewModel
import com.norvolio.core_domain.models.Goal
import com.norvolio.domain.enums.GoalActionEvent
import com.norvolio.feature_analytics.AnalyticsExtension.getEventName

import java.util.Date

import kotlinx.coroutines.launch

/**
 * deep counts nesting levels and starts at 0. Only the level-0 item shows its parent's name, and
 * each child is drawn with deep + 1.
 */
@Composable
fun GoalTreeItem(goal: Goal, deep: Int = 0, onDelete: () -> Unit, onChanged: (Goal) -> Unit) {
    val coroutineScope = rememberCoroutineScope()
    // hiltViewModel scopes the view model to the nearest ViewModelStoreOwner, so every item in the
    // tree, nested ones included, shares one GoalViewModel.
    val goalViewModel: GoalViewModel = hiltViewModel()

    // Kept without a key, so this holds the first goal passed in until the effect below replaces
    // it.
    val goalState = remember { mutableStateOf(goal) }
    // Stays null until the first load finishes, and whenever the lookup by parentGoalID returns
    // null. While it is null, the parent line is not drawn.
    val parentState = remember { mutableStateOf<Goal?>(null) }
    // Starts empty, so the subgoal block stays hidden until the first load returns children.
    val childsState = remember { mutableStateOf<List<Goal>>(emptyList()) }

    // The helpers take the state holders as arguments, so the dialog, the checkbox and the child
    // callbacks can all reload into this item's state from their own coroutines.
    suspend fun refreshParent(model: GoalViewModel, goal: Goal, parentGoalState: MutableState<Goal?>) {
        parentGoalState.value = model.getGoalByID(goal.parentGoalID)
    }

    suspend fun refreshChilds(model: GoalViewModel, goal: Goal, childGoalsState: MutableState<List<Goal>>) {
        childGoalsState.value = model.getGoalsByParentID(goal.id)
    }

    // Recomputed on every recomposition from the local copy, so the checkbox follows whatever goal
    // was last stored in goalState.
    val isChecked = goalState.value.completeDate != null
    val showChangeDialog = remember { mutableStateOf(false) }

    // Collapsed by default. It is remembered apart from the child list, so reloading the children
    // keeps the block open or closed as it was.
    val showSubExpandState = remember { mutableStateOf(false) }

    if (showChangeDialog.value) {
        // The rows are not keyed, so the sheet closes with its goal rather than staying on the row.
        BottomDialogEditGoal(goal, { showChangeDialog.value = false; onDelete() }, { value ->
            if (value != null) {
                // The edited value shows at once, before the reloads launched below finish.
                goalState.value = value
                coroutineScope.launch {
                    // Reloads use the goal passed in, so the ids come from it rather than from the
                    // edited value.
                    refreshParent(goalViewModel, goal, parentState)
                    refreshChilds(goalViewModel, goal, childsState)
                }
                // Called right away with the edited value, while the parent and child reloads may
                // still be running.
                onChanged(value)
            }

            // Closes on every result. A null result leaves the goal, parent and children as they
            // were.
            showChangeDialog.value = false
        })

    }

    Column(
        modifier = Modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start) {

        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(start = 0.dp, top = 8.dp, end = 0.dp, bottom = 0.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            CircleCheckbox(
                isChecked,
                {
                    // The branch uses isChecked as captured in this recomposition. A checked box
                    // clears completeDate, and an unchecked one sets it to the current time.
                    coroutineScope.launch {
                        // update complete date
                        if (isChecked) {
                            goalViewModel.changeCompleteDate(goal.id, null)
                        } else {
                            goalViewModel.changeCompleteDate(goal.id, Date())
                            // Logged only when a goal is marked done, never when it is cleared.
                            Info.analytics.logEvent(goalState.value.goalDate.type.getEventName(GoalActionEvent.GOAL_DONE))
                        }

                        // get fresh goal
                        val freshGoal = goalViewModel.getGoalByID(goal.id)
                        // Falls back to the goal passed in when the lookup returns null.
                        goalState.value = freshGoal ?: goal
                        // Passes up the reloaded goal, or the goal passed in when the lookup
                        // returned null.
                        onChanged(goalState.value)
                    }
                })

            Spacer(modifier = Modifier.width(12.dp))
            // Tapping the name, not the checkbox, opens the edit sheet. weight(1f) gives the name
            // all the row width left after the checkbox and the 12dp spacer.
            Text(
                goalState.value.name,
                modifier = Modifier.fillMaxWidth().weight(1f).clickableSimple { showChangeDialog.value = true },
                style = TextStylePresets.listNormal)
        }

        // second line (parentName)
        if (deep == 0 && parentState.value != null) {
            // The !! holds because the condition above checked for non-null in this same
            // composition.
            val parentGoal = parentState.value!!
            // The 36dp start padding matches the indent of the subgoal block below.
            Text(
                parentGoal.name,
                modifier = Modifier
                    .padding(start = 36.dp, top = 0.dp, end = 0.dp, bottom = 0.dp)
                ,
                color = colorResource(R.color.little_grey),
                style = TextStylePresets.listNormal)
        }

        Spacer(modifier = Modifier.height(4.dp))

        // The whole subgoal section is hidden when there are no children.
        if (childsState.value.count() > 0) {
            Column(
                modifier = Modifier.padding(start = 36.dp, top = 0.dp, end = 0.dp, bottom = 0.dp),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                Row(
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.CenterVertically,
                    modifier = Modifier.clickableSimple { showSubExpandState.value = !showSubExpandState.value }
                ) {
                    // With three children the label reads "3 subgoals". Tapping anywhere in this
                    // row flips the expanded state.
                    Text(
                        "${childsState.value.count()} subgoals",
                        color = colorResource(R.color.little_grey),
                        style = TextStylePresets.listNormal
                    )

                    // Points down while the block is open. While it is closed it points right,
                    // mirrored in right-to-left layouts.
                    Icon(
                        imageVector = if (showSubExpandState.value) Icons.Filled.KeyboardArrowDown else Icons.AutoMirrored.Filled.KeyboardArrowRight,
                        contentDescription = null,
                        Modifier.size(16.dp),
                        colorResource(R.color.little_grey)
                    )
                }

                Spacer(modifier = Modifier.height(4.dp))

                // Children are composed only while the block is visible, so each child's loading
                // effect runs again every time the block opens.
                AnimatedVisibility(showSubExpandState.value) {
                    // Min intrinsic height makes the divider's fillMaxHeight match the height of
                    // the child column instead of the largest height allowed.
                    Row(modifier = Modifier.height(IntrinsicSize.Min)) {
                        Divider(modifier = Modifier.width(1.dp).fillMaxHeight())

                        Spacer(modifier = Modifier.width(8.dp))

                        // A child's onDelete only reloads this item's child list and is not passed
                        // on to this item's onDelete. A child's onChanged reloads the list too,
                        // then forwards the change.
                        Column(
                            modifier = Modifier,
                            verticalArrangement = Arrangement.Top,
                            horizontalAlignment = Alignment.Start
                        ) {
                            // Each child is a full item with its own state, loads and dialog. deep
                            // + 1 hides its parent line.
                            childsState.value.forEach { child ->
                                GoalTreeItem(
                                    child,
                                    deep + 1,
                                    { coroutineScope.launch { refreshChilds(goalViewModel, goal, childsState) } },
                                    { changedChild ->
                                        coroutineScope.launch {
                                            // Reloads before notifying, so the count and list are
                                            // current when the caller reacts.
                                            refreshChilds(goalViewModel, goal, childsState)
                                            // Passes up the child's goal, not this item's, so the
                                            // top-level caller receives whichever goal changed at
                                            // any depth.
                                            onChanged(changedChild)
                                        }
                                    })
                            }
                        }
                    }
                }
            }
        }
    }

    // Restarts whenever a different goal is passed in. It resets the local copy to that goal, then
    // loads its parent and children. Until it first finishes, the parent line and the subgoal
    // block stay hidden.
    LaunchedEffect(goal) {
        goalState.value = goal
        // The parent is loaded before the children, in sequence within the same coroutine, so the
        // child list waits for the parent lookup.
        refreshParent(goalViewModel, goal, parentState)
        refreshChilds(goalViewModel, goal, childsState)
    }
}
