/*
 * Renders a quick-add row with a running number, a single-line text field bound to the shared
 * goalName state, and an "OK" label whose color and action depend on isCorrect(goalName). When OK
 * is clicked and the check passes, a coroutine in the given scope adds a new goal to the tab
 * through createVM, clears the field, and asks vm to reload that tab's goals. The class implements
 * a @Composable () -> Unit, so an instance can be passed wherever such a content lambda is
 * expected.
 */
package com.example.presentation.features.create_goal

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.dp

import com.example.presentation.R
import com.example.presentation.features.common_goals.CommonGoalsViewModel
import com.example.presentation.internal.CommonExtensions
import com.example.presentation.internal.TextStylePresets
import com.norvolio.core_domain.enums.GoalType
import com.norvolio.core_domain.enums.PriorityType
import com.norvolio.core_domain.models.Goal
import com.norvolio.core_domain.models.GoalDate

import java.util.Date

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class CreateFastGoalScreenRowContent(
    private val goalName: MutableState<String>,
    private val scope: CoroutineScope,
    private val createVM: GoalCreateViewModel,
    private val tabId: Int,
    private val vm: CommonGoalsViewModel,
    private val commonGoals: State<List<Goal>>
) : (@Composable () -> Unit) {
    @Composable
    override fun invoke() {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(8.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Shows one more than the current list size: with 3 common goals the row shows "4",
            // and an empty list shows "1".
            Text(
                text = (commonGoals.value.size + 1).toString(),
                modifier = Modifier.padding(4.dp),
                color = colorResource(R.color.little_grey),
                style = TextStylePresets.bold
            )
            Spacer(Modifier.width(4.dp))
            // Writing each change straight back to goalName lets the OK color and the click
            // handler both see the latest text. weight(1f) gives the field the width left between
            // the number and the OK label.
            BasicTextField(
                value = goalName.value,
                onValueChange = { goalName.value = it },
                modifier = Modifier
                    .fillMaxWidth()
                    .weight(1f)
                    .onFocusChanged { },
                singleLine = true,
                decorationBox = FastGoalInputDecoration(goalName)
            )
            // This is worked out again on every recomposition, so the label color follows the text
            // as it is typed.
            val colorRes = if (isCorrect(goalName))
                R.color.red else R.color.little_grey
            // goalName is not a remember key because the lambda reads goalName.value only when
            // clicked, so it always sees the text current at that moment.
            val onClick = remember(scope, createVM, tabId, vm) {
                {
                    // The check is repeated at click time, so when it fails no coroutine is
                    // launched and nothing is added.
                    if (isCorrect(goalName)) {
                        scope.launch {
                            // The new goal takes the field text as its name, an empty description,
                            // the current date with GoalType.NONE, normal priority, no complete
                            // date and zero progress.
                            createVM.addGoalWithTab(
                                tabId = tabId, goal = Goal(
                                    id = 0,
                                    parentGoalID = -1,
                                    name = goalName.value,
                                    description = "",
                                    goalDate = GoalDate(Date(), GoalType.NONE),
                                    priority = PriorityType.NORMAL,
                                    completeDate = null,
                                    completeProgress = 0f
                                )
                            )
                            // The field is cleared only after the add call returns inside the
                            // coroutine, so the goal is built from the text as typed.
                            goalName.value = ""
                            vm.showGoalsByTab(tabId)
                        }
                    }
                }
            }
            Text(
                text = "OK",
                modifier = with(CommonExtensions) { Modifier.padding(4.dp).clickableSimple(onClick) },
                color = colorResource(colorRes),
                style = TextStylePresets.bold
            )
        }
    }
}
