/*
 * Shows a modal sheet for quickly adding goals to one tab. The tab's goals come from
 * CommonGoalsViewModel's LiveData and are listed with their ids as keys. Under the list sits a row
 * built by CreateFastGoalScreenRowContent, which is given the same name state, coroutine scope,
 * both view models, the tab id and the observed goals. isCorrect and FastGoalInputDecoration are
 * helpers that read a name state of the same kind.
 */
package com.example.presentation.features.create_goal

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material.Text
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import com.example.presentation.R
import com.example.presentation.features.common_goals.CommonGoalsViewModel

/**
 * Sheet for adding goals to a tab one after another: the tab's goals, then the input row, which
 * starts with initialName. Dismissing it calls onFinish.
 */
@Composable
fun CreateFastGoalScreen(tabID: Int, initialName: String, onFinish: () -> Unit) {
    val scope = rememberCoroutineScope()
    val createVM: GoalCreateViewModel = hiltViewModel()
    val vm: CommonGoalsViewModel = hiltViewModel()
    // observeAsState starts from an empty list, so the sheet shows no goals until the LiveData
    // emits.
    val commonGoals = vm.getCommonGoals().observeAsState(listOf())
    // The name is seeded from initialName only once, so a new initialName is ignored while the
    // sheet stays composed.
    val goalName = remember { mutableStateOf(initialName) }
    // Keyed on tabID, the row is rebuilt only when the tab changes, not on every recomposition,
    // and a rebuild gets the same goalName object, so the typed name survives it.
    val rowContent = remember(tabID) {
        CreateFastGoalScreenRowContent(goalName, scope, createVM, tabID, vm, commonGoals)
    }

    ModalBottomSheet(onDismissRequest = onFinish, containerColor = colorResource(R.color.white)) {
        LazyColumn(modifier = Modifier.padding(horizontal = 14.dp)) {
            // Reading the state's value here makes the list recompose on every LiveData emission.
            val goals = commonGoals.value
            // Keys are goal ids, so rows keep their state when goals shift position or new ones
            // are inserted.
            items(goals.size, ItemsIndexedKey({ _, goal -> goal.id }, goals), ItemsIndexedContentType(goals)) {
                ItemsIndexedItem(goals).invoke(this, it)
            }
        }
        // The row is composed after the LazyColumn in the sheet, so it sits below the list.
        rowContent()
    }
}

/**
 * A fast goal needs a name that is not blank.
 */
internal fun isCorrect(goalName: MutableState<String>): Boolean = goalName.value.isNotBlank()

/**
 * Shows the write-a-goal hint under the field while it is empty.
 */
internal fun FastGoalInputDecoration(goalName: MutableState<String>): @Composable (@Composable () -> Unit) -> Unit =
    { innerTextField ->
        Box {
            // The hint checks only for an empty string, so a name of spaces hides the hint even
            // though isCorrect rejects it.
            if (goalName.value.isEmpty())
                Text(stringResource(R.string.write_goal), color = colorResource(R.color.little_grey))
            // The field is drawn after the hint, so its text and cursor sit on top of the hint
            // inside the Box.
            innerTextField()
        }
    }
