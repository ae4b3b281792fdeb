/*
 * Builds one row of the reorderable common goals list. The row is a drag handle only while its
 * remembered draggingEnabled is true, which detectTapToEnableDrag or a long press on the goal name
 * sets. The drag start handler gets the row's index, goal and the shared switchingValues. The drag
 * end handler gets switchingValues too, plus the coroutine scope, CommonGoalsViewModel, tabs and
 * currentTab. The handler built by ShowCurrentTabGoals becomes the name's click handler, which the
 * edit sheet calls when it closes.
 */
package com.example.presentation.features.common_goals

import androidx.compose.animation.core.animateDpAsState
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import com.norvolio.core_domain.models.CommonTab
import com.norvolio.core_domain.models.Goal
import sh.calvin.reorderable.ReorderableItem
import sh.calvin.reorderable.ReorderableLazyListState

// Reorderable goal row of the common goals list: a long press enables dragging, and a drop saves
// the goal's new place through moveGoalToOrder.
@Composable
internal fun LazyItemScope.GoalItem(
    index: Int,
    current: Goal,
    reorderableLazyListState: ReorderableLazyListState,
    switchingValues: MutableState<Triple<Int, Int, Int>>,
    tabs: State<List<CommonTab>>,
    currentTab: MutableState<Int>,
) {
    // hiltViewModel resolves the view model from the current ViewModelStoreOwner, so all rows
    // under the same owner share one CommonGoalsViewModel instance.
    val vm: CommonGoalsViewModel = hiltViewModel()
    // The scope belongs to this row's composition, so work the drag end handler launches in it is
    // cancelled if the row leaves composition.
    val scope = rememberCoroutineScope()
    // ReorderableItem is keyed by the goal id, as the list's items are, so the dragged row is
    // found.
        ReorderableItem(reorderableLazyListState, key = current.id) { isDragging ->
            animateDpAsState(if (isDragging) 4.dp else 0.dp)
            // Remembered per row, so dragging stays off until this row gets a long press and turns
            // off again when its drag stops.
            val draggingEnabled = remember { mutableStateOf(false) }

            // pointerInput is keyed on Unit, so the gesture detector starts once and keeps the
            // same draggingEnabled object for the row's whole lifetime.
            Column(
                modifier = Modifier
                    .pointerInput(Unit) {
                        detectTapToEnableDrag(draggingEnabled)
                    }
                    .draggableHandle(
                        enabled = draggingEnabled.value,
                        onDragStarted = BeginGoalSwitch(index, current, draggingEnabled, switchingValues),
                        onDragStopped = DragEndAction(scope, draggingEnabled, switchingValues, vm, current, tabs, currentTab)),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                // The number is 1-based, e.g. the first row shows 1.
                // The name takes its own presses, so a long press on it enables dragging too.
                ItemNumberedCommonGoal(index + 1, current, ShowCurrentTabGoals(vm, tabs, currentTab)) { draggingEnabled.value = true }
                // A 14 dp gap separates this row from the next one.
                Spacer(Modifier.height(14.dp))
            }
        }
}
