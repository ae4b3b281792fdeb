/*
 * Exercises the data layer on Robolectric's in-process Android. DataModule builds the repositories
 * by hand, with no injection, and each test drives them directly: list order, deletion cascades,
 * completion statistics, date helpers, the saved profile and bundled resources. The repository
 * calls suspend, so the tests run inside runBlocking.
 */
package com.norvolio.data

import androidx.test.core.app.ApplicationProvider
import com.norvolio.common.DataInfo
import com.norvolio.core_domain.enums.GoalType
import com.norvolio.core_domain.enums.PriorityType
import com.norvolio.core_domain.models.Goal
import com.norvolio.core_domain.models.GoalDate
import com.norvolio.core_domain.models.Profile
import com.norvolio.core_utils.DateUtils
import com.norvolio.di.DataModule
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.util.Date
import java.util.GregorianCalendar

@RunWith(RobolectricTestRunner::class)
class DataLayerTest {
    /**
     * Providers are called when the test object is built, before setUp runs; the repositories are
     * used only inside the tests, after DataInfo.init.
     */
    private val module = DataModule()
    private val goals = module.providesUserGoalsRepo()
    private val add = module.providesUserGoalAddRepo()
    private val mod = module.providesUserGoalModRepo()
    private val delete = module.providesGoalDeleteRepo()
    private val tabs = module.providesCommonTabsRepo()
    private val tabMod = module.providesGoalTabModRepo()

    /**
     * Opens the user database with the test's application context before each test. The tests
     * expect it to be empty, as single() on the tabs shows.
     */
    @Before
    fun setUp() = DataInfo.init(ApplicationProvider.getApplicationContext())

    /**
     * Goals default to undated, top-level and open. Id 0 is passed, and real ids are fetched later
     * by name through idOf.
     */
    private fun goal(name: String, type: GoalType = GoalType.NONE, parent: Int = -1, done: Boolean = false) =
        Goal(0, parent, name, "", GoalDate(Date(), type), PriorityType.NORMAL, if (done) Date() else null, 0f)

    /**
     * Names must be unique within a test: first() takes the first match and throws when there is
     * none.
     */
    private suspend fun idOf(name: String) = goals.getAllGoals().first { it.name == name }.id

    @Test
    fun goalsOfAListKeepTheirOrderAndAMovedGoalItsNewPlace() = runBlocking {
        module.providesCommonTabsModRepo().createTab("List 1")
        val tabID = tabs.getAllTabs().single().id
        for (name in listOf("a", "b", "c", "d")) add.addUserGoalAndSetTab(goal(name), tabID)
        assertEquals(listOf("a", "b", "c", "d"), goals.getGoalsByTabID(tabID).map { it.name })

        // d lands at b's index 1, ahead of b, and b and c shift down: a, b, c, d becomes a, d, b,
        // c.
        assertTrue(tabMod.moveGoalTabOrder(idOf("d"), idOf("b")))
        assertEquals(listOf("a", "d", "b", "c"), goals.getGoalsByTabID(tabID).map { it.name })
        // Moving down, a lands at b's old index 2, behind b: a, d, b, c becomes d, b, a, c.
        tabMod.moveGoalTabOrder(idOf("a"), idOf("b"))
        assertEquals(listOf("d", "b", "a", "c"), goals.getGoalsByTabID(tabID).map { it.name })
        assertTrue(tabMod.exchangeGoalTabOrders(idOf("d"), idOf("c")))
        assertEquals(listOf("c", "b", "a", "d"), goals.getGoalsByTabID(tabID).map { it.name })
    }

    @Test
    fun daysBetweenDatesCountAcrossYears() {
        // Calendar months are zero-based, so 0 is January and 11 is December. Noon keeps each
        // instant away from midnight, so an hour's shift can't change the day.
        val day = { y: Int, m: Int, d: Int -> GregorianCalendar(y, m, d, 12, 0).time }
        // The result is the first date minus the second, in days. The first day of a year minus
        // the last day of the year before gives 1, and a date one year before another gives -366
        // when the span holds a leap day.
        assertEquals(1, DateUtils.getDaysBetweenDates(day(2026, 0, 1), day(2025, 11, 31)))
        assertEquals(-366, DateUtils.getDaysBetweenDates(day(2023, 11, 16), day(2024, 11, 16)))
        assertEquals("Yesterday", DateUtils.getDayDateString(DateUtils.changeDaysInDate(Date(), -1)))
        assertNotEquals("Today", DateUtils.getDayDateString(DateUtils.changeMonthsInDate(Date(), -12)))
    }

    @Test
    fun deletingAListDeletesItsUndatedGoalsOnly() = runBlocking {
        module.providesCommonTabsModRepo().createTab("List 1")
        val tabID = tabs.getAllTabs().single().id
        add.addUserGoalAndSetTab(goal("undated"), tabID)
        add.addUserGoalAndSetTab(goal("dated", GoalType.WEEK), tabID)

        module.providesCommonTabsUseCase(goals, delete, module.providesCommonTabDeleteRepo(), tabMod)
            .deleteTabAndGoals(tabID)

        assertEquals(listOf<Any>(), tabs.getAllTabs())
        // The WEEK goal survives the deletion, but it is no longer returned for that list's id.
        assertEquals(listOf<Any>(), goals.getGoalsByTabID(tabID))
        assertEquals(listOf("dated"), goals.getAllGoals().map { it.name })
    }

    @Test
    fun deletingAGoalDeletesItsSubGoals() = runBlocking {
        add.addUserGoal(goal("parent"))
        add.addUserGoal(goal("child", parent = idOf("parent")))
        add.addUserGoal(goal("grandchild", parent = idOf("child")))
        add.addUserGoal(goal("other"))

        module.providesGoalsModUseCase(goals, delete, mod).deleteGoalAndAllChilds(idOf("parent"))

        // The cascade goes past direct children: the grandchild is deleted too, and only the
        // unrelated goal remains.
        assertEquals(listOf("other"), goals.getAllGoals().map { it.name })
    }

    @Test
    fun completionPercentSharesEachGoalWithItsSubGoals() = runBlocking {
        add.addUserGoal(goal("parent", GoalType.WEEK, done = true))
        add.addUserGoal(goal("single", GoalType.WEEK))
        add.addUserGoal(goal("child done", parent = idOf("parent"), done = true))
        add.addUserGoal(goal("child open", parent = idOf("parent")))
        val stat = module.providesGoalsStatUseCase(goals)
        val top = goals.getAllGoals().filter { it.parentGoalID == -1 }

        // The numbers fit this split. Two top goals weigh 50 each. The parent is done and half its
        // children are done, so it scores (1 + 0.5) / 2 = 0.75 of 50, which is 37.5, and the open
        // single goal adds 0.
        assertEquals(37.5f, stat.getCompletionPercent(top), 0.01f)
        mod.setCompleteDate(idOf("single"), Date())
        // Completing single adds its full 50, giving 87.5. Clearing the date with null takes the
        // result back to 37.5.
        assertEquals(87.5f, stat.getCompletionPercent(goals.getAllGoals().filter { it.parentGoalID == -1 }), 0.01f)
        mod.setCompleteDate(idOf("single"), null)
        assertEquals(37.5f, stat.getCompletionPercent(goals.getAllGoals().filter { it.parentGoalID == -1 }), 0.01f)
    }

    @Test
    fun profileReadsBackAndDefaultsToUser() = runBlocking {
        val prefs = module.providesSavedPrefsRepo(ApplicationProvider.getApplicationContext())
        val info = module.providesProfileInfoRepo(prefs)
        // With nothing saved yet, the profile read back is named User.
        assertEquals(Profile("User"), info.getProfile())

        module.providesProfileEditRepo(prefs).saveProfile(Profile("Ann"))
        assertEquals(Profile("Ann"), info.getProfile())
    }

    @Test
    fun exampleGoalsAndQuotesComeFromResources() = runBlocking {
        val examples = module.providesExampleGoalsRepo().getAllGoals()
        val quotes = module.providesFamousQuotes().getAllQuotes()

        // The counts pin the bundled lists: 20 example goals and 7 quotes, each quote a pair of
        // text and author.
        assertEquals(20, examples.size)
        assertEquals("Buy a car", examples.first())
        assertEquals(7, quotes.size)
        assertEquals("Well begun is half done." to "Aristotle", quotes[1])
    }
}
