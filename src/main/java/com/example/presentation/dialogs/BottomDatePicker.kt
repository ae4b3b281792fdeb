/*
 * Shows a modal bottom sheet where the user picks a goal date at one of five granularities and
 * reports the result through onChoose. Two pieces of local state drive it: the working GoalDate
 * and the index of the selected menu tab. The tab index chooses which picker is shown. Each picker
 * replaces the working GoalDate with its chosen date, tagged with the GoalType for that tab. Close
 * and sheet dismissal report null, Done reports the working value, and an effect keyed on the tab
 * re-expands the sheet after the content swaps.
 */
package com.example.presentation.dialogs

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material.icons.filled.Done
import androidx.compose.material3.Icon
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import com.example.presentation.R
import com.example.presentation.elements.HorizontalMenuElem
import com.example.presentation.elements.SimpleDayPicker
import com.example.presentation.elements.selectors.MonthSelector
import com.example.presentation.internal.CommonExtensions.getDate
import com.example.presentation.internal.CommonExtensions.toYearQuarter
import com.example.presentation.views.YearQuartersListView
import com.norvolio.core_domain.enums.GoalType
import com.norvolio.core_domain.models.GoalDate

import java.util.Date

import kotlinx.coroutines.android.awaitFrame

@Composable
fun BottomDatePicker(date: GoalDate? = null, onChoose:(GoalDate?) -> Unit) {
    val state = rememberModalBottomSheetState()
    // remember has no key, so the date argument is read only on first composition and later
    // changes to it are ignored; with no argument the sheet starts at today with type YEAR.
    val currentGoalDate = remember {
        mutableStateOf(date ?: GoalDate(Date(), GoalType.YEAR))
    }
    // Maps the starting type to a tab index matching the label order below; YEAR and any unlisted
    // type fall to 0, so a MONTH date opens on tab 2.
    val selectedMenu = remember {
        mutableStateOf(
            when (currentGoalDate.value.type) {
                GoalType.QUARTER -> 1
                GoalType.MONTH -> 2
                GoalType.WEEK -> 3
                GoalType.DAY -> 4
                else -> 0
            }
        )
    }

    // Dismissing by swipe or outside tap reports null exactly like the Close icon, so the caller
    // cannot tell the two apart.
    ModalBottomSheet(
        onDismissRequest = { onChoose(null) },
        sheetState = state,
        containerColor = colorResource(R.color.white)
    ) {
        Column(modifier = Modifier.background(colorResource(R.color.white))) {
            Row(modifier = Modifier.padding(14.dp)) {
                Icon(
                    imageVector = Icons.Default.Close,
                    contentDescription = "Close",
                    modifier = Modifier.clickable { onChoose.invoke(null) })
                Box(
                    modifier = Modifier
                        .fillMaxWidth()
                        .weight(1f),
                    contentAlignment = Alignment.Center
                ) {
                    // The label order here must stay in step with the indices used in the mapping
                    // above and in the when below.
                    HorizontalMenuElem(
                        elems = listOf(
                            stringResource(R.string.Year),
                            stringResource(R.string.Quarter),
                            stringResource(R.string.Month),
                            stringResource(R.string.Week),
                            stringResource(R.string.Day)
                        ), selected = selectedMenu.value,
                        {
                            selectedMenu.value = it
                        }
                    )
                }
                // Reports the working value as it stands, which is still the initial date if no
                // picker callback has fired.
                Icon(
                    imageVector = Icons.Default.Done,
                    contentDescription = "Save",
                    modifier = Modifier.clickable { onChoose.invoke(currentGoalDate.value) })
            }
            Spacer(modifier = Modifier.height(24.dp))
            // Changing tabs alone does not change the stored type; it changes only when a picker
            // calls back, so switching to Month and pressing Done without picking returns the
            // earlier type.
            when (selectedMenu.value) {
                0 -> {
                    // The Year and Quarter tabs share the year-quarter list and differ only in the
                    // GoalType stored with the chosen date.
                    val quarter = currentGoalDate.value.executionDate.toYearQuarter()
                    YearQuartersListView(
                        initYearQuarter = quarter,
                        onChoose = {
                            currentGoalDate.value =
                                GoalDate(executionDate = it.getDate(), type = GoalType.YEAR)
                        }
                    )
                }

                1 -> {
                    val quarter = currentGoalDate.value.executionDate.toYearQuarter()
                    YearQuartersListView(
                        initYearQuarter = quarter,
                        onChoose = {
                            currentGoalDate.value =
                                GoalDate(executionDate = it.getDate(), type = GoalType.QUARTER)
                        }
                    )
                }

                2 -> {
                    MonthSelector(
                        currentDate = currentGoalDate.value.executionDate,
                        onChoose = {
                            currentGoalDate.value = GoalDate(
                                executionDate = it,
                                type = GoalType.MONTH
                            )
                        }
                    )
                }

                3 -> {
                    // The Week and Day tabs share the same day picker; only the GoalType stored
                    // with the picked date differs.
                    SimpleDayPicker(
                        currentGoalDate.value.executionDate,
                        {
                            currentGoalDate.value = GoalDate(executionDate = it, type = GoalType.WEEK)
                        }
                    )
                }

                4 -> {
                    SimpleDayPicker(
                        currentGoalDate.value.executionDate,
                        {
                            println("now chosen day date")
                            currentGoalDate.value = GoalDate(executionDate = it, type = GoalType.DAY)
                        }
                    )
                }
            }
        }
    }
    // Expand the sheet again after the content changes with the selected menu
    LaunchedEffect(selectedMenu.value) {
        // Waiting one frame lets the newly selected picker lay out before expand runs; the effect
        // also runs once on first composition.
        awaitFrame()
        state.expand()
    }
}
