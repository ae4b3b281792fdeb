package com.norvolio.weeks12year

import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.test.espresso.Espresso.pressBackUnconditionally
import com.norvolio.core_utils.DateUtils
import org.junit.Assert.assertTrue
import org.junit.Test
import java.util.Date

class NavigationTest : AppUiTest() {
    @Test
    fun startsOnInboxYearTabShowsYearAndBackAtTheRootFinishes() {
        for (item in listOf("inb", "YEAR", "QUARTER", "MONTH", "WEEK", "DAY"))
            compose.onNodeWithText(item).assertExists()
        compose.onNodeWithText("Get inspired and write down your goals").assertExists()

        compose.onNodeWithText("YEAR").performClick()
        compose.onNodeWithText("${DateUtils.getYearFromDate(Date())}").assertExists()
        compose.onNodeWithText("Get inspired and write down your goals").assertDoesNotExist()

        pressBackUnconditionally()
        compose.onNodeWithText("Get inspired and write down your goals").assertExists()
        pressBackUnconditionally()
        assertTrue(compose.activity.isFinishing)
    }
}
