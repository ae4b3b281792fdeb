/*
 * Shows a full-height sheet for creating one goal with a name, a description and a dated period,
 * optionally under a parent goal or in a tab. The name, description and date are remembered
 * states. The text fields and BottomDatePicker write them, and the accept lambda reads them only
 * when SimpleAcceptPanel calls it. When the input is accepted and valid, the lambda builds a Goal
 * with NORMAL priority, adds it through GoalCreateViewModel in a coroutine, logs an analytics
 * event for its date type and calls onClose(true). Declining in the panel or dismissing the sheet
 * calls onClose(false).
 */
package com.example.presentation.features.create_goal

import android.annotation.SuppressLint
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.material.TextField
import androidx.compose.material.TextFieldDefaults
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel

import com.example.presentation.R
import com.example.presentation.dialogs.BottomDatePicker
import com.example.presentation.elements.panels.SimpleAcceptPanel
import com.example.presentation.internal.CommonExtensions.clickableSimple
import com.example.presentation.internal.CommonExtensions.getString
import com.example.presentation.internal.Info
import com.norvolio.core_domain.enums.GoalType
import com.norvolio.core_domain.enums.PriorityType
import com.norvolio.core_domain.models.Goal
import com.norvolio.core_domain.models.GoalDate
import com.norvolio.domain.enums.GoalActionEvent
import com.norvolio.feature_analytics.AnalyticsExtension.getEventName

import java.util.Date

import kotlinx.coroutines.launch

/**
 * date only seeds the date state on first composition, so passing another date later does not
 * change what is shown, while tabID and parentGoalID are read when a goal is saved.
 */
@SuppressLint("RememberReturnType")
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun CreatePeriodGoalScreen(
    tabID: Int? = null,
    parentGoalID: Int? = null,
    date: GoalDate? = null,
    onClose: (Boolean) -> Unit
) {
    // hiltViewModel returns the GoalCreateViewModel held by the current ViewModelStoreOwner, so
    // reopening the sheet under the same owner reuses the same instance.
    val model = hiltViewModel<GoalCreateViewModel>()
    // The save coroutine runs in this composition's scope, so if the sheet leaves composition
    // before the add returns, the coroutine is cancelled and onClose(true) is not reached.
    val scope = rememberCoroutineScope()
    // The name starts empty, which fails the two-character check until at least two characters are
    // typed.
    val goalName = remember {
        mutableStateOf("")
    }
    // The description starts empty and is never checked, so an untouched description is saved as
    // an empty string.
    val goalDescription = remember {
        mutableStateOf("")
    }
    // Without a date argument this starts at the current time with type NONE, which the accept
    // check rejects.
    val currentDate = remember {
        mutableStateOf(
            date ?: GoalDate(Date(), GoalType.NONE)
        )
    }

    // The sheet opens straight to full height, skipping the half-open state.
    val dateState = rememberModalBottomSheetState(
        skipPartiallyExpanded = true
    )

    // The picker is composed only while this flag is true, alongside the main sheet.
    val isDatePickerShown = remember { mutableStateOf(false) }
    // Set by the first accepted save, so a second tap before it finishes adds no second goal.
    val isSaving = remember { mutableStateOf(false) }

    if (isDatePickerShown.value) {
        // The picker opens at the current date state, so reopening it shows the last date picked
        // rather than the starting one.
        BottomDatePicker(
            currentDate.value
        ) {
            // The flag is cleared before the result is applied, so the picker closes whether or
            // not a date was chosen.
            isDatePickerShown.value = false
            // A null result means nothing was chosen, so the previous date is kept.
            if (it != null)
                currentDate.value = it
        }
    }

    // Swiping the sheet away or tapping outside it reports false, the same as declining in the
    // panel.
    ModalBottomSheet(
        onDismissRequest = {
            onClose(false)
        },
        sheetState = dateState,
        containerColor = colorResource(id = R.color.white)
    ) {
        // All controls share 14 dp of padding inside the sheet.
        Column(
            modifier = Modifier.padding(14.dp),
        ) {
            // The lambda holds the state objects themselves, not their values. It reads the name,
            // description and date when it is called, so it sees the latest input without being
            // rebuilt on each keystroke.
            val onAccept: (Boolean) -> Unit = remember(
                scope,
                onClose,
                goalName,
                currentDate,
                parentGoalID,
                tabID,
                model,
                goalDescription
            ) {
                {
                    // The panel's Boolean selects the branch, e.g. accepting with the name "ab"
                    // and a DAY date saves, while accepting with "a", or with any name and date
                    // type NONE, does nothing.
                    if (it) {
                        // With no date passed in, the date type starts as NONE, so accepting does
                        // nothing until a date is picked. A rejected accept leaves the sheet open
                        // and shows no message.
                        if (goalName.isCorrect(currentDate) && !isSaving.value) {
                            // The flag is set before launching, so a second tap that arrives
                            // before the coroutine starts already sees it and is ignored.
                            isSaving.value = true
                            // Both add functions suspend, so the add runs in a coroutine launched
                            // from the click, and the sheet stays open until onClose(true) is
                            // called.
                            scope.launch {
                                // The Goal takes the date, name and description as they are at the
                                // moment of saving, not as they were when the lambda was built. A
                                // null parentGoalID becomes -1, the value DayGoalsViewModel and
                                // MonthGoalsViewModel read as having no parent.
                                val goal = Goal(
                                    goalDate = currentDate.value,
                                    priority = PriorityType.NORMAL,
                                    parentGoalID = parentGoalID ?: -1,
                                    name = goalName.value,
                                    description = goalDescription.value
                                )
                                // A goal with no tab goes through the plain add. Otherwise it is
                                // added together with its tab.
                                if (tabID == null)
                                    model.addGoal(goal)
                                else
                                    model.addGoalWithTab(
                                        tabID, goal
                                    )
                                // The event name depends on the goal's date type, so goals of
                                // different types log different events.
                                Info.analytics.logEvent(
                                    goal.goalDate.type.getEventName(
                                        GoalActionEvent.GOAL_CREATED
                                    )
                                )
                                // This runs only after the goal is added and the event is logged.
                                // A failing add call skips both this close and the analytics
                                // event.
                                onClose(true)
                            }
                        }
                    } else {
                        // Declining closes the sheet without adding a goal.
                        onClose(false)
                    }
                }
            }
            // SimpleAcceptPanel gets the remembered lambda, and its keys are stable objects, so
            // the panel keeps one instance across keystrokes.
            SimpleAcceptPanel(stringResource(id = R.string.New_goal), onAccept)
            Spacer(modifier = Modifier.height(14.dp))
            // The date text is red and tappable, and a tap opens the picker.
            Text(
                text = currentDate.value.getString(),
                modifier = Modifier.clickableSimple {
                    isDatePickerShown.value = true
                },
                color = colorResource(id = R.color.red)
            )
            // The name field writes every keystroke straight into goalName, and its onValueChange
            // is remembered so the field keeps one lambda instance.
            TextField(
                value = goalName.value,
                onValueChange = remember {
                    {
                        goalName.value = it
                    }
                },
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(0.dp),
                label = null,
                placeholder = {
                    Text(
                        text = stringResource(id = R.string.goal_name),
                        color = colorResource(id = R.color.silver)
                    )
                },
                colors = TextFieldDefaults.textFieldColors(
                    backgroundColor = Color.Transparent,
                    focusedIndicatorColor = Color.Transparent,
                    unfocusedIndicatorColor = Color.Transparent,
                    disabledIndicatorColor = Color.Transparent,
                )
            )
            // defaultMinSize keeps the description field at least 150 dp high even while it is
            // empty, giving room for several lines.
            TextField(
                value = goalDescription.value,
                onValueChange = remember {
                    {
                        goalDescription.value = it
                    }
                },
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(0.dp)
                    .defaultMinSize(minHeight = 150.dp),
                label = null,
                placeholder = {
                    Text(
                        text = stringResource(id = R.string.goal_description),
                        color = colorResource(id = R.color.silver)
                    )
                },
                colors = TextFieldDefaults.textFieldColors(
                    backgroundColor = Color.Transparent,
                    focusedIndicatorColor = Color.Transparent,
                    unfocusedIndicatorColor = Color.Transparent,
                    disabledIndicatorColor = Color.Transparent,
                )
            )
        }

    }
}

// A goal needs a name of at least two characters and a chosen date type.
private fun MutableState<String>.isCorrect(date: MutableState<GoalDate>): Boolean {
    // Length counts every character, so a name of two spaces passes.
    return value.length >= 2 && date.value.type != GoalType.NONE
}
