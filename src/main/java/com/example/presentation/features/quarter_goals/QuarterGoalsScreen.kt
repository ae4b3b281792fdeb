/*
 * Shows the quarter-goals screen: a date panel, a pager you can swipe without end, and a button
 * that opens goal creation. The user picks an anchor date in the top panel. Each pager step away
 * from the middle page moves the shown quarter three months from that anchor. Each time the shown
 * quarter changes, the view model is asked to load its goals, and the observed list fills the
 * page. Local flags open the creation dialog and the tutorial, and each closes through its own
 * callback.
 */
package com.example.presentation.features.quarter_goals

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
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import com.example.presentation.R
import com.example.presentation.elements.AddGoalFloatingButton
import com.example.presentation.elements.TopPanelDate
import com.example.presentation.features.create_goal.CreatePeriodGoalScreen
import com.example.presentation.features.tutorial.TutorialGoalsScreen
import com.example.presentation.internal.CommonExtensions.getString
import com.example.presentation.internal.Info
import com.example.presentation.items.ItemFramePage
import com.norvolio.core_domain.enums.GoalType
import com.norvolio.core_domain.models.Goal
import com.norvolio.core_domain.models.GoalDate
import com.norvolio.core_utils.DateUtils
import com.norvolio.domain.enums.DefaultEvent
import kotlinx.coroutines.launch
import java.util.Date

//todo refactor
@Composable
fun QuarterGoalsScreen(onSideMenuClick: () -> Unit) {
    // Logged once when the screen opens, not again on each recomposition.
    LaunchedEffect(true) { Info.analytics.logEvent(DefaultEvent.QUARTER_SCREEN_OPENED.toString()) }
    // Scope tied to this composition, used to run the suspending pager scroll from the date-picker
    // callback.
    val coroutineScope = rememberCoroutineScope()

    val model: QuarterGoalsViewModel = hiltViewModel()
    // Starts as an empty list until the view model's LiveData emits, so the page can draw before
    // any goals arrive.
    val quarterGoals: List<Goal> by model.quarterGoals.observeAsState(emptyList())


    // Anchor date set from the top panel; the pager offset is added to it to get quarterDate.
    var calendarDate: Date by remember { mutableStateOf(Date()) }
    // Starts equal to the anchor; the effect further down recomputes it when the page or the
    // anchor changes.
    var quarterDate: Date by remember { mutableStateOf(calendarDate) }

    var showCreateGoal by remember { mutableStateOf(false) }
    if (showCreateGoal) {
        // Shown only while showCreateGoal is true; the callback's flag decides whether the current
        // quarter is reloaded, and the dialog closes either way.
        CreatePeriodGoalScreen(tabID = null, null,
            GoalDate(quarterDate, GoalType.QUARTER)) {
            if (it) model.showQuarterGoals(quarterDate)
            showCreateGoal = false
        }
    }

    var showTutorial by remember { mutableStateOf(false) }
    TutorialGoalsScreen(
        GoalType.QUARTER,
        showTutorial,
        onClose = { showTutorial = false })

    // The pager starts in the middle so the user can swipe both back and forward
    val pagerState = rememberPagerState(Int.MAX_VALUE / 2, pageCount = { Int.MAX_VALUE })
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
            TopPanelDate(
                date = quarterDate,
                topText = GoalDate(quarterDate, GoalType.QUARTER).getString(),
                onHelpClick = {
                    showTutorial = true
                },
                onMenuClick = onSideMenuClick,
                onNewDate = { newDate ->
                    coroutineScope.launch {
                        // Going back to the middle page first makes the offset zero, so once the
                        // anchor changes the shown quarter is the picked date itself, not the
                        // picked date shifted by an earlier swipe.
                        pagerState.scrollToPage(Int.MAX_VALUE / 2)
                        calendarDate = newDate
                    }
                }
            )

            // Every page draws the same quarterDate and goals; the page index is not read here,
            // only through currentPage in the effect below.
            HorizontalPager(state = pagerState) {
                ItemFramePage(GoalDate(quarterDate, GoalType.QUARTER), quarterGoals) {
                    model.showQuarterGoals(quarterDate)
                }
            }
        }

        AddGoalFloatingButton(
            modifier = Modifier
                .align(Alignment.BottomEnd)
                .padding(14.dp)
                .size(32.dp),
            onClick = { showCreateGoal = true })
    }

    // Each page away from the starting one shifts the shown quarter by three months
    LaunchedEffect(pagerState.currentPage, calendarDate) {
        // Example: two pages right of the middle adds 6 months to the anchor, and one page left
        // subtracts 3.
        quarterDate = DateUtils.changeMonthsInDate(
            calendarDate,
            (pagerState.currentPage - Int.MAX_VALUE / 2) * 3
        )
    }

    // Runs on first composition and on each quarter change, so goals are requested for whichever
    // quarter is on screen.
    LaunchedEffect(quarterDate) {
        model.showQuarterGoals(quarterDate)
    }
}
