/*
 * Exercises the period screens, YEAR to DAY: creating, checking, editing, moving, nesting and
 * deleting goals, and paging through months. It passes a StandardTestDispatcher to the base class
 * and, since database calls finish on other threads, waits by polling the semantics tree with
 * waitUntil. Helpers find widgets by semantics: the add button by role and click action, text
 * fields by their set-text action counted from the end, and a goal's checkbox by its position left
 * of the row's text. Each test builds its own goals through the UI and checks results as on-screen
 * text.
 */
package com.norvolio.weeks12year

import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.SemanticsNodeInteraction
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.onAllNodesWithContentDescription
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onLast
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.onRoot
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import androidx.compose.ui.test.performTextReplacement
import androidx.compose.ui.test.performTouchInput
import androidx.compose.ui.test.swipeLeft
import androidx.compose.ui.test.swipeRight
import com.example.presentation.internal.CommonExtensions
import com.norvolio.core_domain.enums.GoalType
import com.norvolio.core_domain.models.GoalDate
import com.norvolio.core_utils.DateUtils
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import kotlinx.coroutines.test.StandardTestDispatcher
import org.junit.Test
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date

class PeriodGoalsTest : AppUiTest(StandardTestDispatcher()) {
    /**
     * Requiring a click action as well as the Button role narrows the match to one node.
     */
    private val button = SemanticsMatcher.expectValue(SemanticsProperties.Role, Role.Button) and hasClickAction()

    /**
     * True when at least one node shows the text; it does not wait.
     */
    private fun shows(text: String) = compose.onAllNodesWithText(text).fetchSemanticsNodes().isNotEmpty()

    // Database calls run on their own threads, which waitForIdle does not wait for.
    private fun waitShown(text: String) = compose.waitUntil(5_000) { shows(text) }
    private fun waitGone(text: String) = compose.waitUntil(5_000) { !shows(text) }

    private fun open(tab: String) {
        compose.onNodeWithText(tab).performClick()
        compose.waitForIdle()
    }

    /** Fills the create sheet's name (of its two fields: name, details) and saves. */
    private fun addGoal(name: String) {
        compose.onNode(button).performClick()
        compose.onNodeWithText("New goal").assertExists()
        val fields = compose.onAllNodes(hasSetTextAction())
        // The name field is second to last, since details comes last; with two fields, 2 - 2 gives
        // index 0. A blank name types nothing.
        if (name.isNotEmpty()) fields[fields.fetchSemanticsNodes().size - 2].performTextInput(name)
        // onLast picks the sheet's Save when another node carries the same description.
        compose.onAllNodesWithContentDescription("Save").onLast().performClick()
        // A blank name leaves the sheet open, so waiting for it to close would time out.
        if (name.isNotEmpty()) waitGone("New goal")
    }

    /** The round checkbox on the row of the goal [name]. */
    private fun checkbox(name: String): SemanticsNodeInteraction {
        // Picks the clickable node that ends at or left of the row text and whose vertical centre
        // lies within the row, e.g. a box at x 10..40 with centre y 105 for text at x 50, y
        // 90..120.
        val row = compose.onNodeWithText(name).fetchSemanticsNode().boundsInRoot
        // first throws when no node qualifies, failing the test at the lookup.
        val box = compose.onAllNodes(hasClickAction() and !hasText(name)).fetchSemanticsNodes()
            .first { it.boundsInRoot.right <= row.left && it.boundsInRoot.center.y in row.top..row.bottom }
        // Matching by semantics id keeps the interaction on exactly that node.
        return compose.onNode(SemanticsMatcher("checkbox of $name") { it.id == box.id })
    }

    private fun openSheet(name: String) {
        compose.onNodeWithText(name).performClick()
        waitShown("Edit")
    }

    private fun addSubGoal(name: String) {
        compose.onNodeWithText("Add subtask").performClick()
        val fields = compose.onAllNodes(hasSetTextAction())
        // While the sheet's name and details fields also show, the subtask field is second to
        // last.
        fields[fields.fetchSemanticsNodes().size - 2].performTextInput(name)
        compose.onAllNodes(button).onLast().performClick()
        // Back to two set-text fields means the subtask form has closed.
        compose.waitUntil(5_000) { compose.onAllNodes(hasSetTextAction()).fetchSemanticsNodes().size == 2 }
        waitShown(name)
    }

    private fun pickDate(date: Date) {
        compose.onNodeWithContentDescription("Calendar").performClick()
        compose.onNodeWithContentDescription("Switch to text input mode").performClick()
        // Text mode takes month, day and four-digit year as eight digits, the pattern given to
        // SimpleDateFormat.
        compose.onNode(hasSetTextAction()).performTextReplacement(SimpleDateFormat("MMddyyyy").format(date))
        compose.onNodeWithText("OK").performClick()
        compose.waitForIdle()
    }

    @Test
    fun addButtonOfEachPeriodCreatesAGoalShownInItsPeriodAndABlankNameSavesNothing() {
        for ((tab, name) in listOf("YEAR" to "Year plan", "QUARTER" to "Quarter plan", "MONTH" to "Month plan",
            "WEEK" to "Week plan", "DAY" to "Day plan")) {
            open(tab)
            addGoal(name)
            // Each sheet closed after a named goal was saved.
            compose.onNodeWithText("New goal").assertDoesNotExist()
        }
        // Shown on its own screen only.
        open("WEEK")
        waitShown("Week plan")
        compose.onNodeWithText("Day plan").assertDoesNotExist()

        open("MONTH")
        waitShown("Month plan")
        // With a blank name the sheet stays open; once closed, the month still counts 0 done of
        // its 1 goal.
        addGoal("")
        compose.onNodeWithText("New goal").assertExists()
        compose.onNodeWithContentDescription("Close").performClick()
        waitGone("New goal")
        assertTrue(shows("0/1"))

        // Added on the next month's page, a goal is that month's.
        compose.onRoot().performTouchInput { swipeLeft() }
        waitGone("Month plan")
        addGoal("Next month plan")
        waitShown("Next month plan")
    }

    @Test
    fun swipesAndThePickedDateShowEachMonthWithItsOwnGoalsAndPercent() {
        val now = Date()
        // Month name shifted from now: month(1) is next month, month(14) is one year and two
        // months ahead.
        val month = { offset: Int -> DateUtils.getMonthNameFromDate(DateUtils.changeMonthsInDate(now, offset)) }
        open("MONTH")
        addGoal("Monthly review")
        // One goal, checked, gives 100.0%; the next month, with no goals, shows 0.0%.
        checkbox("Monthly review").performClick()
        waitShown("100.0%")

        compose.onRoot().performTouchInput { swipeLeft() }
        waitShown(month(1))
        waitGone("Monthly review")
        waitShown("0.0%")
        // The calendar opens on the month shown, and OK keeps it.
        compose.onNodeWithContentDescription("Calendar").performClick()
        compose.onNodeWithText("OK").performClick()
        waitGone("OK")
        assertTrue(shows(month(1)))

        compose.onRoot().performTouchInput { swipeRight() }
        waitShown(month(0))
        waitShown("Monthly review")
        waitShown("100.0%")

        // Jumps 14 months, past the year boundary, where the goal is absent; picking now brings it
        // back.
        pickDate(DateUtils.changeMonthsInDate(now, 14))
        waitShown(month(14))
        waitGone("Monthly review")
        pickDate(now)
        waitShown(month(0))
        waitShown("Monthly review")
    }

    @Test
    fun roundCheckboxMarksAGoalDoneAndNotDoneAndThePercentFollows() {
        open("WEEK")
        addGoal("Read a book")
        addGoal("Run 5 km")
        waitShown("0.0%")
        // Two goals with one checked give 1/2 and 50.0%; unchecking returns to 0/2 and 0.0% and
        // hides the Checked icon.
        checkbox("Read a book").performClick()
        waitShown("50.0%")
        assertTrue(shows("1/2"))
        compose.onNodeWithContentDescription("Checked").assertExists()

        checkbox("Read a book").performClick()
        waitShown("0.0%")
        assertTrue(shows("0/2"))
        compose.onNodeWithContentDescription("Checked").assertDoesNotExist()
    }

    @Test
    fun editSheetSavesNameDescriptionAndMovesTheGoalToThePickedPeriod() {
        val today = Date()
        open("DAY")
        addGoal("Draft goal")
        openSheet("Draft goal")
        val fields = compose.onAllNodes(hasSetTextAction())
        fields[0].performTextReplacement("Final goal")
        fields[1].performTextInput("Step by step")

        // The Month tab, a year on, January.
        compose.onAllNodesWithText(DateUtils.getNormalDateString(today)).onLast().performClick()
        compose.onNodeWithText("Month").performClick()
        compose.onNodeWithContentDescription("forward").performClick()
        compose.onNodeWithText(DateUtils.getLocalizedMonths()[0]).performClick()
        compose.onAllNodesWithContentDescription("Save").onLast().performClick()
        // Day 15 keeps the date inside January of next year, whose month name must now show in the
        // sheet.
        val january = Calendar.getInstance().apply { add(Calendar.YEAR, 1); set(Calendar.MONTH, 0); set(Calendar.DAY_OF_MONTH, 15) }.time
        compose.onNodeWithText(DateUtils.getMonthNameFromDate(january)).assertExists()
        compose.onNodeWithContentDescription("Save").performClick()

        waitGone("Edit")
        waitGone("Draft goal")
        // Moved to January next year, the goal leaves DAY and shows only after picking that month
        // on MONTH.
        compose.onNodeWithText("Final goal").assertDoesNotExist()
        open("MONTH")
        pickDate(january)
        waitShown("Final goal")
        openSheet("Final goal")
        compose.onNodeWithText("Step by step").assertExists()
    }

    @Test
    fun addSubtaskCreatesASubGoalCountedAndShownUnderItsGoal() {
        open("QUARTER")
        addGoal("Parent goal")
        openSheet("Parent goal")
        // Only a picked day changes the date, not a look at the Day tab.
        val quarter = with(CommonExtensions) { GoalDate(Date(), GoalType.QUARTER).getString() }
        // Counts the quarter texts first; opening the picker, switching to Day and saving without
        // picking a day must leave the count unchanged.
        val shown = compose.onAllNodesWithText(quarter).fetchSemanticsNodes().size
        compose.onAllNodesWithText(quarter).onLast().performClick()
        compose.onNodeWithText("Day").performClick()
        compose.onAllNodesWithContentDescription("Save").onLast().performClick()
        assertEquals(shown, compose.onAllNodesWithText(quarter).fetchSemanticsNodes().size)
        addSubGoal("First step")
        // A sub-goal opens its own sheet, which closes again.
        compose.onNodeWithText("First step").performClick()
        // Two Edit titles mean the sub-goal's sheet is open over the parent's; closing the last
        // one leaves one.
        compose.waitUntil(5_000) { compose.onAllNodesWithText("Edit").fetchSemanticsNodes().size == 2 }
        compose.onAllNodesWithContentDescription("Close").onLast().performClick()
        compose.waitUntil(5_000) { compose.onAllNodesWithText("Edit").fetchSemanticsNodes().size == 1 }
        compose.onNodeWithContentDescription("Close").performClick()
        waitGone("Edit")

        // Once the sheets close, the parent row shows its sub-goal count, and tapping it reveals
        // the sub-goal.
        waitShown("1 subgoals")
        compose.onNodeWithText("First step").assertDoesNotExist()
        compose.onNodeWithText("1 subgoals").performClick()
        compose.onNodeWithText("First step").assertExists()
    }

    @Test
    fun sheetMenuDeletesTheGoalWithItsSubGoalsAfterTheConfirm() {
        open("WEEK")
        addGoal("Drop me")
        addGoal("Keep me")
        openSheet("Drop me")
        addSubGoal("Drop child")
        compose.onNodeWithContentDescription("Options").performClick()
        compose.onNodeWithText("Delete").performClick()
        // Cancelling the confirm keeps both the goal and its sub-goal.
        compose.onNodeWithText("Cancel").performClick()
        compose.onNodeWithText("Drop child").assertExists()

        compose.onNodeWithContentDescription("Options").performClick()
        compose.onNodeWithText("Delete").performClick()
        compose.onNodeWithText("Are you sure you want to delete this goal?").assertExists()
        compose.onNodeWithText("Confirm").performClick()

        // Confirm closes the sheet and removes the goal with its sub-goal, leaving the other goal.
        waitGone("Drop me")
        compose.onNodeWithText("Edit").assertDoesNotExist()
        compose.onNodeWithText("Drop child").assertDoesNotExist()
        compose.onNodeWithText("Keep me").assertExists()
    }

    @Test
    fun dayScreenShowsTheQuoteOfTheDay() {
        val quotes = listOf(
            com.norvolio.data.R.string.motivation_phraze2, com.norvolio.data.R.string.motivation_phraze3,
            com.norvolio.data.R.string.motivation_phraze4, com.norvolio.data.R.string.motivation_phraze5,
            com.norvolio.data.R.string.motivation_phraze6, com.norvolio.data.R.string.motivation_phraze7,
            com.norvolio.data.R.string.motivation_phraze8)
        open("DAY")
        // The quote is picked by day of month modulo the seven phrases, e.g. day 10 gives 10 % 7 =
        // 3, motivation_phraze5.
        waitShown(compose.activity.getString(quotes[DateUtils.getDayOfMonth(Date()) % quotes.size]))
    }
}
