/*
 * Shows one year's goals per page in a horizontal pager that can be swiped far in both directions,
 * under a header with the year, a side-menu icon, a date-picker icon and a tutorial icon, plus a
 * button that opens goal creation. Every year shown comes from the year of calendarDate plus the
 * pager's offset from its middle page. currentYear mirrors that sum and is updated by the
 * page-change effect and the picker callback. Overlays are driven by boolean flags that their
 * close callbacks clear.
 */
package com.example.presentation.features.year_goals

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Menu
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

import com.example.presentation.R
import com.example.presentation.dialogs.ModalDatePicker
import com.example.presentation.elements.AddGoalFloatingButton
import com.example.presentation.features.create_goal.CreatePeriodGoalScreen
import com.example.presentation.features.tutorial.TutorialGoalsScreen
import com.example.presentation.internal.Info
import com.norvolio.core_domain.enums.GoalType
import com.norvolio.core_domain.models.GoalDate
import com.norvolio.core_utils.DateUtils
import com.norvolio.domain.enums.DefaultEvent

import java.util.Date

import kotlinx.coroutines.launch

/**
 * All state other than the menu callback is held here with remember, so it starts over whenever
 * the screen leaves and re-enters composition.
 */
@Composable
fun YearGoalsScreen(
    onSideMenuClick: () -> Unit,
) {
    // Logged once when the screen opens, not again on each recomposition.
    LaunchedEffect(true) { Info.analytics.logEvent(DefaultEvent.YEAR_SCREEN_OPENED.toString()) }
    // scrollToPage is a suspend call, so the picker callback needs this scope to run it.
    val coroutineScope = rememberCoroutineScope()

    // Only changes to this value matter: it is passed to every page, so incrementing it lets pages
    // see that a goal was added.
    val refreshCounter = remember { mutableStateOf(0) }
    val currentPage = remember { mutableStateOf(1) }
    // This is the anchor date whose year is shown on initialPage. It starts as today.
    val calendarDate = remember { mutableStateOf(Date()) }
    val currentYear = remember { mutableStateOf(DateUtils.getYearFromDate(calendarDate.value)) }
    val showCreateGoal = remember { mutableStateOf(false) }
    // The pager starts in the middle so the user can swipe to earlier and later years
    val initialPage = Int.MAX_VALUE / 2
    // With Int.MAX_VALUE pages and a start at Int.MAX_VALUE / 2, there are about a billion pages
    // on each side of the starting page.
    val pagerState = rememberPagerState(initialPage = initialPage) { Int.MAX_VALUE }
    if (showCreateGoal.value) {
        // A new goal is dated today's day and month in the year shown, with type YEAR.
        val goalDate = GoalDate(DateUtils.changeMonthsInDate(Date(), (currentYear.value - DateUtils.getYearFromDate(Date())) * 12), GoalType.YEAR)
        // Closing increments refreshCounter so the pager pages receive a new value after a goal
        // may have been created.
        CreatePeriodGoalScreen(date = goalDate, onClose = {
            showCreateGoal.value = false
            refreshCounter.value++
        })
    }

    val showModalDatePicker = remember { mutableStateOf(false) }
    if (showModalDatePicker.value) {
        // A null date means nothing was picked. The flag is cleared in both cases, so the picker
        // closes either way.
        ModalDatePicker { date ->
            date?.let {
                coroutineScope.launch {
                    // The scroll runs before the next two lines, so the offset in the year formula
                    // is zero by then. currentYear then becomes exactly the picked date's year.
                    pagerState.scrollToPage(initialPage)
                    calendarDate.value = it
                    currentYear.value = DateUtils.getYearFromDate(calendarDate.value) + (pagerState.currentPage - initialPage)
                }
            }
            showModalDatePicker.value = false
        }
    }

    val showTutorial = remember { mutableStateOf(false) }
    // This is composed on every pass with the visibility flag, and its callback hides it again.
    TutorialGoalsScreen(GoalType.YEAR, showTutorial.value) {
        showTutorial.value = false
    }

    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(color = colorResource(R.color.white)),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(14.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            Icon(
                imageVector = Icons.Filled.Menu,
                contentDescription = "Menu",
                modifier = Modifier
                    .size(32.dp)
                    .clickable {
                        onSideMenuClick()
                    },
                tint = Color.Black
            )
            // weight(1f) takes the row's leftover width, so the year is centred between the menu
            // icon and the right-hand icons.
            Text(
                modifier = Modifier
                    .fillMaxWidth()
                    .weight(1f),
                text = "${currentYear.value}",
                textAlign = TextAlign.Center,
            )
            Spacer(Modifier.width(4.dp))
            Icon(
                painter = painterResource(R.drawable.calendar_icon2),
                contentDescription = "Calendar",
                modifier = Modifier
                    .size(24.dp)
                    .clickable {
                        showModalDatePicker.value = true
                    }
            )
            Spacer(Modifier.width(8.dp))
            Icon(
                painter = painterResource(R.drawable.question_icon),
                contentDescription = "Question",
                modifier = Modifier
                    .size(26.dp)
                    .clickable {
                        showTutorial.value = true
                    },
                tint = Color.Black
            )
        }

        Spacer(Modifier.height(8.dp))
        // weight(1f) gives the pager all the column height left below the header.
        Box(
            modifier = Modifier
                .fillMaxSize()
                .weight(1f),
            contentAlignment = Alignment.TopStart
        ) {
            HorizontalPager(
                state = pagerState,
            ) { page ->
                // Each page shows its own year, so a neighbour seen mid-swipe is already right.
                GoalsByYearsView(DateUtils.getYearFromDate(calendarDate.value) + (page - initialPage), refreshCounter.value)
            }
            // Box stacks its children, so the button is drawn over the pager at the bottom-right
            // corner.
            AddGoalFloatingButton(
                modifier = Modifier
                    .align(Alignment.BottomEnd)
                    .padding(14.dp)
                    .size(32.dp),
                onClick = {
                    showCreateGoal.value = true
                })
        }
    }


    // Keyed on currentPage, so this reruns only when the settled page changes. Two swipes back
    // from initialPage shows the anchor year minus two.
    LaunchedEffect(pagerState.currentPage) {
        // Each page away from the initial one shifts the shown year by one
        currentYear.value = DateUtils.getYearFromDate(calendarDate.value) + (pagerState.currentPage - initialPage)
    }

}
