/*
 * Checks the bottom bar's six screens and how back moves through them. Each screen is recognised
 * by a text only it shows, built from today's date with DateUtils and CommonExtensions, so the
 * checks hold on any day. The tests go forward through the items, then press back, and expect
 * every visited screen again in reverse before the activity finishes.
 */
package com.norvolio.weeks12year

import androidx.compose.ui.test.assertIsSelected
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.test.espresso.Espresso.pressBackUnconditionally
import com.example.presentation.internal.CommonExtensions
import com.example.presentation.internal.CommonExtensions.getString
import com.norvolio.core_domain.enums.GoalType
import com.norvolio.core_domain.models.GoalDate
import com.norvolio.core_utils.DateUtils
import org.junit.Assert.assertTrue
import org.junit.Test
import java.util.Date

class NavigationTest : AppUiTest() {
    @Test
    fun startsOnInboxYearTabShowsYearAndBackAtTheRootFinishes() {
        for (item in listOf("inb", "YEAR", "QUARTER", "MONTH", "WEEK", "DAY"))
            compose.onNodeWithText(item).assertExists()
        // The inbox is the start screen, recognised by its hint.
        compose.onNodeWithText("Get inspired and write down your goals").assertExists()

        compose.onNodeWithText("YEAR").performClick()
        compose.onNodeWithText("${DateUtils.getYearFromDate(Date())}").assertExists()
        compose.onNodeWithText("Get inspired and write down your goals").assertDoesNotExist()

        // Back from YEAR returns to the inbox, and back at the inbox finishes the activity.
        pressBackUnconditionally()
        compose.onNodeWithText("Get inspired and write down your goals").assertExists()
        pressBackUnconditionally()
        assertTrue(compose.activity.isFinishing)
    }

    @Test
    fun eachBarItemShowsItsScreenSelectedAndBackReturnsThroughThem() {
        val today = Date()
        // Each item with a text only its screen shows.
        val screens = listOf(
            "inb" to "Get inspired and write down your goals",
            "YEAR" to "${DateUtils.getYearFromDate(today)}",
            "QUARTER" to GoalDate(today, GoalType.QUARTER).getString(),
            "MONTH" to DateUtils.getMonthNameFromDate(today),
            "WEEK" to with(CommonExtensions) { DateUtils.getWeekStartAndEnd(today).getString() },
            "DAY" to "Today",
        )
        // Checks that item index is selected, its text shows and the previous screen's text is
        // gone; onFirst allows the text to appear more than once.
        fun shown(index: Int) {
            compose.onNodeWithText(screens[index].first).assertIsSelected()
            compose.onAllNodesWithText(screens[index].second).onFirst().assertExists()
            if (index > 0) compose.onNodeWithText(screens[index - 1].second).assertDoesNotExist()
        }
        shown(0)
        for (index in 1..5) {
            compose.onNodeWithText(screens[index].first).performClick()
            shown(index)
        }
        // Back from DAY walks index 4 down to 0, and the screen just left, at index + 1, must be
        // gone.
        for (index in 4 downTo 0) {
            pressBackUnconditionally()
            shown(index)
            compose.onNodeWithText(screens[index + 1].second).assertDoesNotExist()
        }
        pressBackUnconditionally()
        assertTrue(compose.activity.isFinishing)
    }
}
