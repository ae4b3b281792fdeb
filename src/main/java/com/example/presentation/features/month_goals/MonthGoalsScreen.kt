/*
 * Shows one month's goals in a pager that swipes month by month, and lets the user add goals or
 * open a tutorial. The date picked in the top panel (calendarDate) and the pager's offset from its
 * middle page together give monthDate. Each change of monthDate asks the view model to load that
 * month's goals, and the screen redraws from its LiveData. Creating a goal or refreshing a page
 * reloads the same month.
 */
package com.example.presentation.features.month_goals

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
import com.example.presentation.internal.Info
import com.example.presentation.items.ItemFramePage
import com.norvolio.core_domain.enums.GoalType
import com.norvolio.core_domain.models.GoalDate
import com.norvolio.core_utils.DateUtils
import com.norvolio.domain.enums.DefaultEvent
import kotlinx.coroutines.launch
import java.util.Date

@Composable
fun MonthGoalsScreen(onSideMenuClick: () -> Unit) {
    val context= LocalContext.current
    // Logged once when the screen opens, not again on each recomposition.
    LaunchedEffect(true) { Info.analytics.logEvent(DefaultEvent.MONTH_SCREEN_OPENED.toString()) }
    val coroutineScope = rememberCoroutineScope()
    val model: MonthGoalsViewModel = hiltViewModel()
    val monthGoals by model.monthGoals.observeAsState(emptyList())
    var calendarDate by remember { mutableStateOf(Date()) }
    var monthDate by remember { mutableStateOf(calendarDate) }
    val totalDoneGoals = monthGoals.filter { it.completeDate != null }.size
    var showCreateGoal by remember { mutableStateOf(false) }
    if (showCreateGoal){
        CreatePeriodGoalScreen(
            date = GoalDate(monthDate, GoalType.MONTH),
            onClose = {
                showCreateGoal = false
                if (it) updateMonth(model, monthDate)
            })
    }
    var showTutorial by remember { mutableStateOf(false) }
    // The help button sets showTutorial, which is passed as forceShow, and closing the tutorial
    // clears it again.
    TutorialGoalsScreen(
        goalType = GoalType.MONTH,
        forceShow = showTutorial,
        onClose = {
            showTutorial = false
        })
    // The pager has Int.MAX_VALUE pages and starts at the middle one, so the user can swipe either
    // way. The page's distance from the middle is the number of months to shift. For example, the
    // middle page plus 2 is two months after calendarDate.
    val pagerState = rememberPagerState(initialPage = Int.MAX_VALUE / 2) { Int.MAX_VALUE }

    Box(modifier = Modifier
        .fillMaxSize()
        .background(colorResource(R.color.white))
    ) {
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
            modifier = Modifier.fillMaxSize(),
        ) {
            TopPanelDate(
                date = monthDate,
                topText = DateUtils.getMonthNameFromDate(monthDate),
                onHelpClick = { showTutorial = true },
                onMenuClick = onSideMenuClick,
            ) { date ->
                coroutineScope.launch {
                    // The pager returns to the middle page before the new date is stored, so the
                    // picked month is shown with a zero offset rather than shifted by the old
                    // swipe.
                    pagerState.scrollToPage(Int.MAX_VALUE / 2)
                    calendarDate = date
                }
            }

            HorizontalPager(
                state = pagerState,
            ) {
                // Every page receives the same monthDate and goal list. Neighbouring pages
                // therefore show the current month until the page settles and monthDate is
                // recomputed.
                ItemFramePage(
                    date = GoalDate(monthDate, GoalType.MONTH),
                    goals = monthGoals,
                    onRefresh = { updateMonth(model,monthDate)},
                )
            }
        }
        AddGoalFloatingButton(
            modifier = Modifier
                .align(Alignment.BottomEnd)
                .padding(14.dp)
                .size(32.dp),
            onClick = {
                if (!Info.hasPremium() && monthGoals.size >= 5) {
                    val intent = Intent(context, PaywallActivity::class.java)
                    context.startActivity(intent)
                } else {
                    showCreateGoal = true
                }
            }
        )
    }

    // This effect reruns when either the page or calendarDate changes, so a swipe and a date pick
    // both update monthDate.
    LaunchedEffect(key1 = pagerState.currentPage, key2 = calendarDate) {
        monthDate = DateUtils.changeMonthsInDate(calendarDate, pagerState.currentPage - Int.MAX_VALUE / 2)
    }

    // It also runs on first composition, which loads the initial month's goals.
    LaunchedEffect(key1 = monthDate) {
        model.showMonthGoals(monthDate)
    }
}

/**
 * Reloads the given month. Creation and page refresh both call it, so they load the same month the
 * pager shows.
 */
private fun updateMonth(model: MonthGoalsViewModel, monthDate: Date) {
    model.showMonthGoals(monthDate)
}
