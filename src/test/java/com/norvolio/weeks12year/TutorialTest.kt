/*
 * Checks that each goal period's tutorial hint appears by itself on the first visit, goes away
 * when tapped, stays hidden on a later visit and comes back from the question-mark button.
 * beforeStart clears the shown flag for all five goal types so that every hint starts unseen.
 */
package com.norvolio.weeks12year

import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import com.example.presentation.internal.Preferences
import com.norvolio.core_domain.enums.GoalType
import org.junit.Test

class TutorialTest : AppUiTest() {
    override fun beforeStart() {
        listOf(GoalType.YEAR, GoalType.QUARTER, GoalType.MONTH, GoalType.WEEK, GoalType.DAY)
            .forEach { Preferences.setIsShownTutorGoal(it, false) }
    }

    /**
     * Between the two idles the test clock is moved 2.5 s ahead, so work the screen schedules
     * within that time has run before the checks.
     */
    private fun openAndWait(tab: String) {
        compose.onNodeWithText(tab).performClick()
        compose.waitForIdle()
        compose.mainClock.advanceTimeBy(2_500)
        compose.waitForIdle()
    }

    @Test
    fun eachPeriodShowsItsTutorialOnceByItselfAndAgainFromTheQuestionMark() {
        for ((tab, text) in listOf(
            "YEAR" to "Swipe left or right to switch between years.",
            "QUARTER" to "Each quarter holds the steps that lead to your year goal.",
            "MONTH" to "Plan the month with goals that move your quarter forward.",
            "WEEK" to "Pick the tasks for this week and tick them off as you go.",
            "DAY" to "Start each day with a few words that inspire you.",
        )) {
            openAndWait(tab)
            compose.onNodeWithText(text).assertExists().performClick()
            compose.onNodeWithText(text).assertDoesNotExist()

            // Leaving for another tab and coming back must not show the hint again, because it has
            // now been marked as shown.
            openAndWait("inb")
            openAndWait(tab)
            compose.onNodeWithText(text).assertDoesNotExist()

            compose.onNodeWithContentDescription("Question").performClick()
            compose.onNodeWithText(text).assertExists().performClick()
            compose.onNodeWithText(text).assertDoesNotExist()
        }
    }
}
