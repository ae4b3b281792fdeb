/*
 * Shows one day's goals as a page, with a header giving the date, the weekday and a
 * completed/total count, followed by either a lazy list of goal items or an empty-state prompt.
 * Goals come from the view model's LiveData, observed as Compose state that starts as an empty
 * list. A launched effect asks the view model to load the given day, and every item callback
 * reloads that same day. The function returns the number of goals currently observed.
 */
package com.example.presentation.features.day_goals

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import com.example.presentation.R
import com.example.presentation.elements.GoalsInfo
import com.example.presentation.internal.TextStylePresets
import com.example.presentation.items.GoalTreeItem
import com.norvolio.core_utils.DateUtils
import java.util.Date

@Composable
fun AllDayGoalsPart(dayDate: Date, pageIndex: Int): Int {
    val dayGoalsViewModel = hiltViewModel<DayGoalsViewModel>()
    val dateGoals by dayGoalsViewModel.dateGoals.observeAsState(emptyList())
    // A goal counts as complete when its completeDate is non-null, so 5 goals with 2 dated gives
    // the header Pair(2, 5).
    val completeGoals = dateGoals.filter { it.completeDate != null }
    val modifier = Modifier.fillMaxSize().run {
        padding(
            start = 24.dp,
            end = 24.dp,
        )
    }
    Column(modifier, Arrangement.Top, Alignment.Start) {
        GoalsInfo(
            DateUtils.getDayAndMonthString(dayDate),
            DateUtils.getDayOfWeekString(dayDate),
            Pair(completeGoals.size, dateGoals.size)
        )
        // Completed goals are filtered out of dateGoals, so the list appears whenever dateGoals is
        // non-empty; otherwise the prompt is shown.
        if (dateGoals.size > 0 || completeGoals.size > 0)
            LazyColumn {
                items(dateGoals.size) { itemGoalIndex ->
                    val itemGoal = dateGoals[itemGoalIndex]
                    // Both callbacks reload the day from the view model instead of editing the
                    // list locally, and the refreshed LiveData then recomposes the list.
                    GoalTreeItem(
                        itemGoal,
                        0,
                        {
                            dayGoalsViewModel.showDayGoals(dayDate)
                        },
                        { completeGoal ->
                            dayGoalsViewModel.showDayGoals(dayDate)
                        }
                    )
                }
            }
        else {
            Column(
                Modifier.fillMaxSize(),
                Arrangement.Center,
                Alignment.CenterHorizontally
            ) {
                Image(
                    painter = painterResource(R.drawable.task_plus_icon),
                    contentDescription = "",
                    modifier = Modifier.size(128.dp)
                )
                Spacer(modifier = Modifier.height(48.dp))
                Text(
                    "Press \"+\" and write down your tasks.",
                    style = TextStylePresets.smallDescription
                )
            }
        }
    }
    // Keyed on pageIndex and dayDate, so the load reruns when either changes; until the LiveData
    // emits, the initial empty list is used.
    LaunchedEffect(pageIndex, dayDate) {
        dayGoalsViewModel.showDayGoals(dayDate)
    }
    // Reflects the latest observed list, so this is 0 before the first emission.
    return dateGoals.size
}
