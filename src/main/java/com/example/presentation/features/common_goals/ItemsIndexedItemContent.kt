package com.example.presentation.features.common_goals

import androidx.compose.animation.core.animateDpAsState
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.unit.dp
import com.norvolio.core_domain.models.CommonTab
import com.norvolio.core_domain.models.Goal
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import sh.calvin.reorderable.ReorderableItem
import sh.calvin.reorderable.ReorderableLazyListState

// Reorderable goal rows of the common goals list
internal fun LazyListScope.itemsIndexedItemContent(
    items: List<Goal>,
    key: (index: Int, item: Goal) -> Any,
    reorderableLazyListState: ReorderableLazyListState,
    scope: CoroutineScope,
    vm: CommonGoalsViewModel,
    tabs: State<List<CommonTab>>,
    switchingValues: MutableState<Triple<Int, Int, Int>>,
    currentTab: MutableState<Int>,
) {
    // ReorderableItem below is keyed by item.id, so the key lambda passed in must return item.id
    // for the dragged row to be found.
    itemsIndexed(items, key = key) { index, item ->
        ReorderableItem(reorderableLazyListState, key = item.id) { isDragging ->
            animateDpAsState(if (isDragging) 4.dp else 0.dp)
            // Remembered per row, so dragging stays off until this row gets a long press and turns
            // off again when its drag stops.
            val draggingEnabled = remember { mutableStateOf(false) }

            Column(
                modifier = Modifier
                    .pointerInput(Unit) {
                        detectTapGestures(onLongPress = { draggingEnabled.value = true })
                    }
                    .draggableHandle(
                        enabled = draggingEnabled.value,
                        onDragStarted = {
                            switchingValues.run {
                                // Records the index the drag started from; the target index is
                                // left in second for changeGoalPosition to read.
                                value = value.copy(first = index)
                                draggingEnabled.value = true
                            }
                        },
                        onDragStopped = {
                            scope.launch {
                                switchingValues.run {
                                    // Resets third and keeps the written copy in value1, so
                                    // changeGoalPosition gets exactly the first and second indices
                                    // stored here.
                                    val value1 = value.copy(third = 0)
                                    this.value = value1
                                    draggingEnabled.value = false
                                    vm.changeGoalPosition(
                                        value1.first,
                                        value1.second,
                                        item,
                                        tabs.value
                                    )
                                }
                            }.invokeOnCompletion {
                                // Runs whether the launch finishes, fails or is cancelled, so both
                                // indices always return to -1 after a drop.
                                switchingValues.run {
                                    val value1 = value.copy(first = -1, second = -1)
                                    this.value = value1
                                }
                            }
                        }),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                // ind is 1-based, e.g. the first row shows 1.
                ItemCommonGoal2(ind = index + 1, goal = item) {
                    // Skips changeTab when currentTab is outside the current tab list, including
                    // when it is empty.
                    currentTab.value.takeIf { it in tabs.value.indices }?.let { k -> vm.changeTab(k) }
                }
                Spacer(Modifier.height(14.dp))
            }
        }
    }
}
