/*
 * Shows one day's goals on a screen built around an endlessly scrollable horizontal pager. A date
 * picked in the top panel sets a base date, and the pager's offset from its middle page moves the
 * shown day forward or back from it. Each change of the shown day asks the view model to load that
 * day's goals, which arrive through LiveData. A quote is refreshed on each resume, and overlays
 * let the user create a goal or view the tutorial.
 */
package com.example.presentation.features.day_goals

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.material.Divider
import androidx.compose.material3.Text
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.runtime.Composable
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.compose.LocalLifecycleOwner
import com.example.presentation.R
import com.example.presentation.elements.AddGoalFloatingButton
import com.example.presentation.elements.TopPanelDate
import com.example.presentation.features.create_goal.CreatePeriodGoalScreen
import com.example.presentation.features.tutorial.TutorialGoalsScreen
import com.example.presentation.internal.Info
import com.example.presentation.internal.TextStylePresets
import com.example.presentation.items.ItemFramePage
import com.norvolio.core_domain.enums.GoalType
import com.norvolio.core_domain.models.GoalDate
import com.norvolio.core_utils.DateUtils
import com.norvolio.domain.enums.DefaultEvent
import kotlinx.coroutines.launch
import java.util.Date

@OptIn(ExperimentalFoundationApi::class)
@Composable
fun DayGoalsScreen(
    sideMenuClick: () -> Unit
) {
    // Logged once when the screen opens, not again on each recomposition.
    LaunchedEffect(true) { Info.analytics.logEvent(DefaultEvent.DAY_SCREEN_OPENED.toString()) }
    // The scope is tied to this composition, so quote loads and pager scrolls started from it are
    // cancelled when the screen leaves composition.
    val coroutineScope = rememberCoroutineScope()
    val context = LocalContext.current
    val model = hiltViewModel<DayGoalsViewModel>()

    // Память состояний
    var calendarDate by remember { mutableStateOf(Date()) } // Выбранная дата
    // Derived from calendarDate plus the pager offset by the effect further down; the goals are
    // loaded for this date, not for calendarDate.
    var dayDate by remember { mutableStateOf(calendarDate) } // Текущая отображаемая дата
    // Starts as an empty list until the view model's LiveData emits, so the pager first renders
    // with no goals.
    val dateGoals = model.dateGoals.observeAsState(listOf())
    // Holds the quote text first and its author-style line second; both stay empty strings until
    // the first resume finds a non-empty quote list.
    var famousQuote by remember { mutableStateOf(Pair("", "")) }
    var showCreateGoal by remember { mutableStateOf(false) }

    if (showCreateGoal) {
        // The new goal is created for the displayed day, not the base calendar date.
        val date = GoalDate(dayDate, GoalType.DAY)
        CreatePeriodGoalScreen(
            onClose = { shouldUpdate ->
                showCreateGoal = false
                if (shouldUpdate) {
                    // Reloads only when the dialog reports a change, so dismissing it without
                    // saving does not refetch.
                    updateDays(model, dayDate)
                }
            },
            date = date
        )
    }

    var showTutorial by remember { mutableStateOf(false) }
    // Always composed; showTutorial decides whether it is visible, and its callback hides it
    // again.
    TutorialGoalsScreen(GoalType.DAY, showTutorial) { showTutorial = false }

    // Кольцевой пейджер
    val pagerState = rememberPagerState(initialPage = Int.MAX_VALUE / 2, pageCount = { Int.MAX_VALUE })

    // Сам экран
    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(colorResource(R.color.white)),
        contentAlignment = Alignment.TopStart
    ) {
        Column(
            modifier = Modifier.fillMaxSize(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // Верхняя панель управления датой
            TopPanelDate(
                date = dayDate,
                topText = DateUtils.getDayDateString(dayDate),
                onHelpClick = {
                    showTutorial = true
                },
                onMenuClick = sideMenuClick,
                onNewDate = { newDate ->
                    coroutineScope.launch {
                        // Returns to the middle page before the base date changes, so the offset
                        // is zero when calendarDate updates. In the reverse order, dayDate would
                        // briefly be the new date plus the old offset and trigger a load for the
                        // wrong day.
                        pagerState.scrollToPage(Int.MAX_VALUE / 2)
                        calendarDate = newDate
                    }
                }
            )
            Divider(
                color = colorResource(R.color.divider_grey),
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 24.dp, vertical = 0.dp)
            )
            Spacer(Modifier.height(14.dp))
            Text(
                text = famousQuote.first,
                style = TextStylePresets.descriptionNormal,
                textAlign = TextAlign.Center,
                modifier = Modifier
                    .padding(horizontal = 24.dp, vertical = 0.dp)
                    .fillMaxWidth()
            )
            Spacer(Modifier.height(14.dp))
            Text(
                text = famousQuote.second,
                style = TextStylePresets.smallDescription,
                textAlign = TextAlign.End,
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 24.dp, vertical = 0.dp)
            )
            Spacer(Modifier.height(14.dp))
            // Each page builds its content from dayDate and the shared goal list, not from its own
            // page index, so every composed page shows the currently displayed day.
            HorizontalPager(state = pagerState) { _ ->
                val date = GoalDate(dayDate, GoalType.DAY)
                ItemFramePage(date, dateGoals.value) {
                    // Whenever ItemFramePage invokes this callback, the displayed day's goals are
                    // fetched again.
                    updateDays(model, dayDate)
                }
            }
        }

        // Drawn after the Column inside the Box, so it floats above the list in the bottom-end
        // corner.
        AddGoalFloatingButton(
            modifier = Modifier
                .align(Alignment.BottomEnd)
                .padding(14.dp)
                .size(32.dp)
        ) {
            showCreateGoal = true
        }
    }

    // Если страница меняется вследствие ручного управления, то число дней меняется на это число
    LaunchedEffect(pagerState.currentPage, calendarDate) {
        // The middle page is Int.MAX_VALUE / 2 = 1073741823. On page 1073741826, for example, the
        // offset 3 is passed to changeDaysInDate together with calendarDate.
        dayDate = DateUtils.changeDaysInDate(calendarDate, pagerState.currentPage - Int.MAX_VALUE / 2)
    }

    // Если дата меняется
    LaunchedEffect(dayDate) {
        // Also runs on first composition, which makes this the initial load of goals.
        updateDays(model, dayDate)
    }

    // Событие при новой итерации на экране
    val lifecycleOwner = LocalLifecycleOwner.current
    // Keyed on the lifecycle owner, so a new owner gets the observer moved to it and the old one
    // is cleaned up.
    DisposableEffect(lifecycleOwner) {
        val observer = LifecycleEventObserver { _, event ->
            if (event == Lifecycle.Event.ON_RESUME) {
                coroutineScope.launch {
                    val quotes = Info.famousQuotes.getAllQuotes()
                    if (quotes.isNotEmpty()) {
                        // Picks a quote by day of month modulo the list size; on day 17 with 5
                        // quotes, index 2 is used, so the quote changes daily and wraps around.
                        famousQuote = quotes[DateUtils.getDayOfMonth(Date()) % quotes.size]
                    }
                }
            }
        }
        // Lifecycle replays events up to the current state to a new observer, so an already
        // resumed screen still receives ON_RESUME and loads a quote at once.
        lifecycleOwner.lifecycle.addObserver(observer)
        onDispose { lifecycleOwner.lifecycle.removeObserver(observer) }
    }
}

private fun updateDays(model: DayGoalsViewModel, date: Date) {
    model.showDayGoals(date)
}
