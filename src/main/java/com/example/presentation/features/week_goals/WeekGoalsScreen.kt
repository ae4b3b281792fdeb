/*
 * Shows the goals for one week in a horizontal pager that can be swiped almost without limit in
 * both directions, with a date panel, a tutorial and a goal-creation screen. The date picked in
 * the panel (calendarDate) and the pager's offset from its middle page together give weekDate.
 * weekDate is passed to the view model, whose weekGoals LiveData feeds the page content. The same
 * weekDate is used by the header, the create screen and the reload callbacks.
 */
package com.example.presentation.features.week_goals

import android.content.Intent
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import com.example.presentation.R
import com.example.presentation.elements.AddGoalFloatingButton
import com.example.presentation.elements.TopPanelDate
import com.example.presentation.features.create_goal.CreatePeriodGoalScreen
import com.example.presentation.features.paywall.PaywallActivity
import com.example.presentation.features.tutorial.TutorialGoalsScreen
import com.example.presentation.internal.CommonExtensions
import com.example.presentation.internal.Info
import com.example.presentation.items.ItemFramePage
import com.norvolio.core_domain.enums.GoalType
import com.norvolio.core_domain.models.GoalDate
import com.norvolio.core_utils.DateUtils
import com.norvolio.domain.enums.DefaultEvent
import java.util.Date
import kotlinx.coroutines.launch

@Composable
fun WeekGoalsScreen(onSideMenuClick: () -> Unit) {
    // Logged once when the screen opens, not again on each recomposition.
    LaunchedEffect(true) { Info.analytics.logEvent(DefaultEvent.WEEK_SCREEN_OPENED.toString()) }
    val context = LocalContext.current
    val coroutineScope = rememberCoroutineScope()
    val viewModel: WeekGoalsViewModel = hiltViewModel()
    // weekGoals is an empty list until the LiveData first emits.
    val weekGoals by viewModel.weekGoals.observeAsState(listOf())
    var calendarDate by remember { mutableStateOf(Date()) }
    // weekDate starts equal to calendarDate, so the first frame shows the current week before the
    // offset effect below runs.
    var weekDate by remember { mutableStateOf(calendarDate) }
    weekGoals.filter { it.completeDate != null }.size
    var showCreateGoal by remember { mutableStateOf(false) }
    // The create screen's onClose receives a boolean, and only true reloads the goals for the week
    // being shown.
    if (showCreateGoal) {
        CreatePeriodGoalScreen(
            null,
            null,
            GoalDate(
                weekDate,
                GoalType.WEEK
            ), onClose = {
                showCreateGoal = false
                if (it) {
                    viewModel.showWeekGoals(weekDate)
                }
            })
    }
    var showTutorial by remember { mutableStateOf(false) }
    // The tutorial is always composed, and showTutorial decides whether it is visible.
    TutorialGoalsScreen(GoalType.WEEK, showTutorial, onClose = {
        showTutorial = false
    })
    // The pager starts in the middle so the user can swipe to past and future weeks
    val pagerState = rememberPagerState(
        initialPage = Int.MAX_VALUE / 2,
        pageCount = { Int.MAX_VALUE }
    )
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
            // The header label is built from the start and end of the week that contains weekDate.
            TopPanelDate(
                weekDate,
                with(CommonExtensions) { DateUtils.getWeekStartAndEnd(weekDate).getString() },
                onHelpClick = {
                    showTutorial = true
                },
                onMenuClick = onSideMenuClick,
                onNewDate = { date ->
                    coroutineScope.launch {
                        // The pager returns to the middle page before calendarDate is set, so the
                        // offset becomes zero and the effect below turns weekDate into exactly the
                        // picked date.
                        pagerState.scrollToPage(Int.MAX_VALUE / 2)
                        calendarDate = date
                    }
                }
            )
            // Every page draws the same weekDate and weekGoals. The page index only matters
            // through pagerState.currentPage in the effect below, and the item callback reloads
            // the current week.
            HorizontalPager(state = pagerState) {
                ItemFramePage(GoalDate(weekDate, GoalType.WEEK), weekGoals) {
                    viewModel.showWeekGoals(weekDate)
                }
            }
        }
        AddGoalFloatingButton(
            modifier = Modifier
                .align(Alignment.BottomEnd)
                .padding(14.dp)
                .size(32.dp)
        ) {
            // Without premium, a week that already has 5 or more goals opens the paywall activity
            // instead of the create screen. With 4 goals, the create screen opens.
            if (!Info.hasPremium() && weekGoals.size >= 5) {
                context.startActivity(Intent(context, PaywallActivity::class.java))
            } else {
                showCreateGoal = true
            }
        }
    }
    // Each page away from the initial one shifts the shown week by seven days
    LaunchedEffect(pagerState.currentPage, calendarDate) {
        // For example, currentPage of Int.MAX_VALUE / 2 + 2 gives +14 days and Int.MAX_VALUE / 2 -
        // 1 gives -7. Because the effect is keyed on both values, a page change and a new date
        // each recompute weekDate.
        weekDate = DateUtils.changeDaysInDate(calendarDate, (pagerState.currentPage - Int.MAX_VALUE / 2) * 7)
    }
    // Goals load on first composition and again whenever weekDate changes, whether from swiping or
    // from picking a date.
    LaunchedEffect(weekDate) {
        viewModel.showWeekGoals(weekDate)
    }
}
