/*
 * Drives the inbox screen through the Compose test rule and checks both what it shows and what the
 * repositories store. beforeStart seeds two lists with goals through DataModule repositories,
 * except in tests whose name starts with newUser, which the TestName rule makes readable. The
 * lists, goalsOf and savedGoals helpers read stored names back with runBlocking. eventually, shows
 * and hides poll until that state or the UI settles, because database work finishes off the main
 * thread. Each test acts on the screen, then compares stored and shown names in order.
 */
package com.norvolio.weeks12year

import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.longClick
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import androidx.compose.ui.test.performTextReplacement
import androidx.compose.ui.test.performTouchInput
import androidx.compose.ui.test.swipeDown
import androidx.test.espresso.Espresso.pressBackUnconditionally
import com.norvolio.core_domain.enums.GoalType
import com.norvolio.core_domain.enums.PriorityType
import com.norvolio.core_domain.models.Goal
import com.norvolio.core_domain.models.GoalDate
import com.norvolio.di.DataModule
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TestName
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast
import java.util.Date

/**
 * The inbox's goal lists and their goals. A user starts with the lists "Home" and "Work", a new user
 * (tests named newUser...) with none. 320dp wide: a wider window keeps Robolectric from idling while
 * a dialog with a text field shows (robolectric/robolectric#8460).
 */
@Config(qualifiers = "w320dp-h780dp")
class InboxTest : AppUiTest() {
    /**
     * A low order makes this rule wrap rules with higher orders, so test.methodName is already set
     * when beforeStart reads it.
     */
    @get:Rule(order = -2)
    val test = TestName()
    /**
     * Used both to seed the lists and to read them back in the assertions.
     */
    private val data = DataModule()

    override fun beforeStart() = runBlocking {
        // A new user starts with no lists, which the newUser tests need, for example to get the
        // toast about making a tab first.
        if (test.methodName.startsWith("newUser")) return@runBlocking
        // Lists are created in this order, so lists() returns [Home, Work]. Visit Rome is a YEAR
        // goal and the others have type NONE, which decides what survives when a list is deleted.
        for ((list, goals) in listOf(
            "Home" to listOf("Paint the fence" to GoalType.NONE, "Visit Rome" to GoalType.YEAR),
            "Work" to listOf("Write the report" to GoalType.NONE, "Call the bank" to GoalType.NONE, "Fix the bike" to GoalType.NONE),
        )) {
            data.providesCommonTabsModRepo().createTab(list)
            // Takes the list just created as the last of all tabs, which relies on getAllTabs
            // returning them in creation order.
            val tabID = data.providesCommonTabsRepo().getAllTabs().last().id
            // Each goal is stored, dated today with its type, and tied to tabID in the same call.
            for ((name, type) in goals) data.providesUserGoalAddRepo().addUserGoalAndSetTab(
                Goal(0, -1, name, "", GoalDate(Date(), type), PriorityType.NORMAL), tabID)
        }
    }

    private fun lists() = runBlocking { data.providesCommonTabsRepo().getAllTabs().map { it.name } }
    /**
     * single throws if no list or more than one list has that name, so a missing or duplicated
     * list fails the test here.
     */
    private fun goalsOf(list: String) = runBlocking {
        data.providesUserGoalsRepo().getGoalsByTabID(data.providesCommonTabsRepo().getAllTabs().single { it.name == list }.id).map { it.name }
    }
    private fun savedGoals() = runBlocking { data.providesUserGoalsRepo().getAllGoals().map { it.name } }

    /** Waits for the app's database work (off the main thread) to give the expected value. */
    private fun <T> eventually(expected: T, actual: () -> T) {
        // A timeout is swallowed so that the assertEquals below fails with the expected and actual
        // values rather than a bare timeout.
        runCatching { compose.waitUntil(5_000) { actual() == expected } }
        assertEquals(expected, actual())
    }
    /**
     * Counts all matching nodes, so zero or several matches never throw; hides waits for the count
     * to reach zero.
     */
    private fun shows(text: String) = eventually(true) { compose.onAllNodesWithText(text).fetchSemanticsNodes().isNotEmpty() }
    private fun hides(text: String) = eventually(false) { compose.onAllNodesWithText(text).fetchSemanticsNodes().isNotEmpty() }
    private fun field() = compose.onNode(hasSetTextAction())
    /**
     * Relies on the quick-add button being the only node with the Button role on the screen.
     */
    private fun addGoalButton() = compose.onNode(SemanticsMatcher.expectValue(SemanticsProperties.Role, Role.Button))
    /**
     * Keeps only texts that are names in list, in the order AppHost.textsOf returns them, so the
     * result reflects the goals' on-screen order.
     */
    private fun shownGoals(list: List<String>) = AppHost.textsOf(compose.activity).filter { it in list }
    /**
     * Opens the add-list dialog, types the name, saves, then waits for the name to appear as a
     * tab.
     */
    private fun newList(name: String) {
        compose.onNodeWithContentDescription("Add").performClick()
        field().performTextInput(name)
        compose.onNodeWithText("Save").performClick()
        shows(name)
    }

    @Test
    fun plusCreatesATypedListCancelCreatesNoneAndEachListShowsItsGoals() {
        // Home is selected at start, so only its goals show.
        shows("Paint the fence")
        compose.onNodeWithText("Write the report").assertDoesNotExist()
        compose.onNodeWithText("Work").performClick()
        shows("Write the report")
        hides("Paint the fence")

        // Cancel must not store the typed name; both the screen and the repository are checked.
        compose.onNodeWithContentDescription("Add").performClick()
        field().performTextInput("Sport")
        compose.onNodeWithText("Cancel").performClick()
        compose.onNodeWithText("Sport").assertDoesNotExist()
        assertEquals(listOf("Home", "Work"), lists())

        newList("Sport")
        eventually(listOf("Home", "Work", "Sport")) { lists() }
        compose.onNodeWithText("Sport").performClick()
        // An empty list shows this hint instead of goals.
        shows("Press \"+\" and write down a new goal")
        compose.onNodeWithText("Home").performClick()
        shows("Paint the fence")
    }

    @Test
    fun longPressEditsThePressedListWhoseMenuDeletesItWithItsUndatedGoals() {
        shows("Paint the fence")
        // A long press opens an edit dialog titled with the pressed list's name.
        compose.onNodeWithText("Work").performTouchInput { longClick() }
        compose.onNodeWithText("Edit Work").assertExists()
        field().performTextReplacement("Job")
        compose.onNodeWithText("Save").performClick()
        eventually(listOf("Home", "Job")) { lists() }

        compose.onNodeWithText("Home").performTouchInput { longClick() }
        compose.onNodeWithContentDescription("Options").performClick()
        // Deleting Home removes Paint the fence, a NONE goal, while Visit Rome, a YEAR goal, stays
        // stored, as savedGoals shows. The remaining list, Job, is shown next.
        compose.onNodeWithText("Delete").performClick()
        hides("Home")
        shows("Write the report")
        assertEquals(listOf("Visit Rome", "Write the report", "Call the bank", "Fix the bike"), savedGoals())

        compose.onNodeWithText("Job").performTouchInput { longClick() }
        compose.onNodeWithContentDescription("Options").performClick()
        compose.onNodeWithText("Delete").performClick()
        hides("Job")
        // With no lists left the hint shows, and a new list can still be created.
        shows("Press \"+\" and write down a new goal")
        newList("Sport")
    }

    @Test
    fun newUserQuickAddsANamedGoalOrATappedExampleIntoTheSelectedListOnceOneExists() {
        // With no list yet, the quick-add button and the tapped example each raise a toast, giving
        // two toasts, and no OK dialog opens.
        addGoalButton().performClick()
        compose.onNodeWithText("Buy a car").performClick()
        assertEquals(2, ShadowToast.shownToastCount())
        assertEquals("You should make tab first!", ShadowToast.getTextOfLatestToast())
        compose.onNodeWithText("OK").assertDoesNotExist()

        newList("Dreams")
        newList("Travel")
        // Travel is selected, so goals go into it rather than into Dreams, which was created
        // first.
        compose.onNodeWithText("Travel").performClick()
        addGoalButton().performClick()
        // The first OK opens the name field; the second saves the typed goal into Travel.
        compose.onNodeWithText("OK").performClick()
        field().performTextInput("Learn Spanish")
        compose.onNodeWithText("OK").performClick()
        eventually(listOf("Learn Spanish")) { goalsOf("Travel") }
        pressBackUnconditionally()
        hides("OK")
        shows("Learn Spanish")

        // Tapping an example fills the field with its text, and OK saves it into the same list,
        // after Learn Spanish.
        compose.onNodeWithText("Buy a car").performClick()
        compose.onNode(hasSetTextAction() and hasText("Buy a car")).assertExists()
        compose.onNodeWithText("OK").performClick()
        eventually(listOf("Learn Spanish", "Buy a car")) { goalsOf("Travel") }
        assertEquals(listOf<String>(), goalsOf("Dreams"))
    }

    @Test
    fun tappingAGoalOpensItsEditSheetAndASavedNameShowsInTheRow() {
        shows("Paint the fence")
        compose.onNodeWithText("Paint the fence").performClick()
        // Of the nodes showing Paint the fence, only the sheet's name field has a set-text action,
        // which picks it over the row.
        compose.onNode(hasSetTextAction() and hasText("Paint the fence")).performTextReplacement("Paint the gate")
        compose.onNodeWithContentDescription("Save").performClick()
        // Waits until no node shows Edit, meaning the sheet has closed.
        hides("Edit")
        shows("Paint the gate")
        hides("Paint the fence")
        // The stored order keeps the renamed goal first, ahead of Visit Rome.
        assertEquals(listOf("Paint the gate", "Visit Rome"), goalsOf("Home"))
    }

    @Test
    fun aGoalDraggedAfterALongPressKeepsItsNewPlaceAfterLeavingTheInbox() {
        val work = listOf("Write the report", "Call the bank", "Fix the bike")
        compose.onNodeWithText("Work").performClick()
        shows("Write the report")
        // After the long press, a slow swipe of 150 pixels over 1000 ms drags the row below the
        // other two.
        compose.onNodeWithText("Write the report").performTouchInput { longClick() }
        compose.onNodeWithText("Write the report").performTouchInput { swipeDown(centerY, centerY + 150f, 1000) }
        // Dragged below both rows, Write the report ends last in the stored order.
        val moved = listOf("Call the bank", "Fix the bike", "Write the report")
        eventually(moved) { goalsOf("Work") }

        // Going to YEAR and back leaves the inbox, so the order seen afterwards must come from
        // what was kept.
        compose.onNodeWithText("YEAR").performClick()
        pressBackUnconditionally()
        compose.onNodeWithText("Work").performClick()
        eventually(moved) { shownGoals(work) }
    }
}
