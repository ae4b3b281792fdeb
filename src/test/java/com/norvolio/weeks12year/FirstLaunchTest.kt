/*
 * UI tests for the first start, the onboarding slides, the notification permission screen and the
 * daily reminder. Two helpers serve them. awaitReal alternates real sleeps with main-looper runs
 * until a condition holds, and startedBy drains the queue of activities an activity launched, so
 * each call sees only the newer ones.
 */
package com.norvolio.weeks12year

import android.Manifest
import android.app.Activity
import android.app.Notification
import android.app.NotificationManager
import android.content.pm.PackageManager
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import androidx.work.Data
import androidx.work.WorkerParameters
import androidx.work.impl.WorkManagerImpl
import androidx.work.impl.utils.WorkForegroundUpdater
import androidx.work.impl.utils.WorkProgressUpdater
import com.example.presentation.features.notifications_allow.NotificationsAllowActivity
import com.example.presentation.features.onboarding.OnboardingActivity
import com.example.presentation.internal.Preferences
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.norvolio.core_domain.enums.GoalType
import com.norvolio.di.DataModule
import com.norvolio.features_common.services.NotifyDailyWorker
import com.norvolio.weeks12year.presentation.activities.MainActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Rule
import org.junit.Test
import org.junit.rules.ExternalResource
import org.junit.rules.RuleChain
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.util.SimpleTimeZone
import java.util.TimeZone
import java.util.UUID

/** Waits (real time: remote config, database, billing run on their own threads) until [done]. */
internal fun awaitReal(idle: () -> Unit, done: () -> Boolean) {
    val began = System.currentTimeMillis()
    while (!done()) {
        // After 60 s of real time, check throws IllegalStateException and the test fails.
        check(System.currentTimeMillis() - began < 60_000) { "timed out" }
        Thread.sleep(50)
        // Runs main-thread work, such as results posted from other threads, so the next check can
        // see it.
        idle()
    }
}

/** Class names of the activities [activity] started since the last call, in the order started. */
internal fun startedBy(activity: Activity): List<String> =
    generateSequence { shadowOf(activity).nextStartedActivity }.toList().reversed()
        .map { it.component!!.className.substringAfterLast('.') }

class FirstLaunchTest : AppUiTest() {
    override val firstLaunch = true

    /**
     * Uses a new DataModule on each call; runBlocking waits for the tab names from the database.
     */
    private fun lists() = runBlocking { DataModule().providesCommonTabsRepo().getAllTabs().map { it.name } }

    @Test
    fun freshInstallGetsList1OnceAndOpensOnboardingAboveTheNotificationScreen() {
        var opened = listOf<String>()
        // startedBy drains its queue, so the list is kept in opened as soon as it is non-empty.
        awaitReal(compose::waitForIdle) { startedBy(compose.activity).also { opened = it }.isNotEmpty() }
        // The notification screen starts first and the onboarding after it, so the onboarding ends
        // up on top.
        assertEquals(listOf("NotificationsAllowActivity", "OnboardingActivity"), opened)
        assertEquals(listOf("List 1"), lists())

        // The next start, by a user who left the onboarding open: it comes again, the list does not.
        val next = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        awaitReal(compose::waitForIdle) { startedBy(next).also { opened = it }.isNotEmpty() }
        // Only the onboarding starts again, and the list count stays at one.
        assertEquals(listOf("OnboardingActivity"), opened)
        assertEquals(listOf("List 1"), lists())
    }
}

class OnboardingTest : AppUiTest() {
    private fun goals() = runBlocking { DataModule().providesUserGoalsRepo().getAllGoals().map { it.goalDate.type to it.name } }

    // A slide left with a focused field stays composed beside the shown one.
    private val onScreen = SemanticsMatcher("is on screen") { it.positionInRoot.x >= 0f }

    /**
     * onNode fails unless exactly one node matches, hence the onScreen filter.
     */
    private fun tap(text: String) = compose.onNode(hasText(text) and onScreen).performClick()

    private fun next(goal: String) {
        // Types into the one text field on screen, then moves on to the next slide.
        compose.onNode(hasSetTextAction() and onScreen).performTextInput(goal)
        tap("Next")
    }

    @Test
    fun slidesQuoteTheGoalBeforeAndStartSavesEachInItsPeriod() {
        val onboarding = Robolectric.buildActivity(OnboardingActivity::class.java).setup()
        // The first slide takes no goal; Next moves on to the year question.
        tap("Next")
        compose.onNodeWithText("What is the one goal you want to reach this year?").assertExists()
        next("Run a marathon")
        // Each question quotes the answer from the slide before: year, then quarter, week and day.
        compose.onNodeWithText("To reach \"Run a marathon\", what will you do this quarter?").assertExists()
        next("Run 10 km")
        compose.onNodeWithText("To move towards \"Run 10 km\", what will you do this week?").assertExists()
        next("Go for three runs")
        compose.onNodeWithText("To move towards \"Go for three runs\", what will you do today?").assertExists()
        next("Run 30 minutes")
        tap("Start")
        // Finishing may wait on work off the main thread, so the test polls in real time.
        awaitReal(compose::waitForIdle) { onboarding.get().isFinishing }
        assertTrue(Preferences.isOnboardingLaunched)
        assertEquals(listOf<String>(), startedBy(onboarding.get()))
        onboarding.pause().stop().destroy()

        // Each answer lands in its own period: the year goal under YEAR, the quarter goal under
        // QUARTER, and so on.
        for ((tab, goal) in listOf("YEAR" to "Run a marathon", "QUARTER" to "Run 10 km", "WEEK" to "Go for three runs", "DAY" to "Run 30 minutes")) {
            compose.onNodeWithText(tab).performClick()
            // The screen reads its goals from the database on another thread.
            compose.waitUntil { compose.onAllNodesWithText(goal).fetchSemanticsNodes().isNotEmpty() }
        }
    }

    @Test
    fun skipClosesWithoutSavingAndThePaywallFollowsOnlyWhenRemoteConfigSaysSo() {
        // getInstance returns the process-wide instance, so defaults set on it apply to every
        // reader.
        val config = FirebaseRemoteConfig.getInstance()
        val onboarding = Robolectric.buildActivity(OnboardingActivity::class.java).setup()
        tap("Next")
        next("Run a marathon")
        // Skip after a typed goal saves nothing, not even that goal, and still marks the
        // onboarding as seen.
        tap("Skip")
        assertTrue(onboarding.get().isFinishing)
        assertTrue(Preferences.isOnboardingLaunched)
        assertEquals(listOf<Pair<GoalType, String>>(), goals())
        assertEquals(listOf<String>(), startedBy(onboarding.get()))
        onboarding.pause().stop().destroy()

        // setDefaultsAsync applies the values off the main thread, hence the wait below.
        config.setDefaultsAsync(mapOf("StartOnboarding" to true, "StartPaywall" to true))
        try {
            awaitReal(compose::waitForIdle) { config.getBoolean("StartPaywall") }
            // A new onboarding; Skip on its first slide now leads to the paywall.
            val again = Robolectric.buildActivity(OnboardingActivity::class.java).setup()
            tap("Skip")
            assertEquals(listOf("PaywallActivity"), startedBy(again.get()))
        } finally {
            // Put back even when an assertion fails, so later tests see the paywall off.
            config.setDefaultsAsync(mapOf("StartOnboarding" to true, "StartPaywall" to false))
        }
    }
}

/**
 * Starts NotificationsAllowActivity on its own, without AppUiTest, and sets no Preferences flags.
 */
@RunWith(RobolectricTestRunner::class)
class NotificationsAllowTest {
    val compose = createAndroidComposeRule<NotificationsAllowActivity>()

    @get:Rule
    val rules: RuleChain = RuleChain.outerRule(object : ExternalResource() {
        override fun before() = AppHost.startProviders()
    }).around(compose)

    @Test
    fun allowAsksThroughTheLauncherAndClosesOnTheAnswer() {
        compose.onNodeWithText("Allow").performClick()
        val asked = shadowOf(compose.activity).lastRequestedPermission
        assertEquals(listOf(Manifest.permission.POST_NOTIFICATIONS), asked.requestedPermissions.toList())
        assertFalse(compose.activity.isFinishing)
        // A denial is fed back through the same request code and permission list.
        compose.activity.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, intArrayOf(PackageManager.PERMISSION_DENIED))
        // The screen closes on a denial too, and records that it was shown.
        assertTrue(compose.activity.isFinishing)
        assertTrue(Preferences.isNotifyScreenLaunched)
    }

    @Test
    fun skipCloses() {
        compose.onNodeWithText("Skip").performClick()
        assertTrue(compose.activity.isFinishing)
        assertTrue(Preferences.isNotifyScreenLaunched)
    }
}

class DailyReminderTest : AppUiTest() {
    /**
     * The JVM-wide default zone before the test, put back by restoreZone.
     */
    private val zone = TimeZone.getDefault()

    /** Moves the default time zone so that the local time is now [hour]:[minute]:30. */
    private fun localTime(hour: Int, minute: Int) {
        // Example: at 06:00:00 UTC, the target 8:00 gives an offset of 2 h 30 s, which is 7 230
        // 000 ms, so local time reads 08:00:30.
        val day = 24 * 3600_000L
        // The 30 s puts the clock mid-minute, so a few seconds of test run can't carry it into the
        // next minute.
        var offset = Math.floorMod((hour * 60 + minute) * 60_000L + 30_000 - System.currentTimeMillis(), day)
        // Keeps the offset within half a day each way: at 20:00 UTC, 08:00:30 is reached with -11
        // h 59 min 30 s rather than +12 h 0 min 30 s.
        if (offset > day / 2) offset -= day
        TimeZone.setDefault(SimpleTimeZone(offset.toInt(), "test"))
    }

    override fun beforeStart() = localTime(8, 0)

    @Test
    fun theStartSchedulesTheReminderWhichPostsOnceADayFrom845On() {
        val context = compose.activity.applicationContext
        var input: Data? = null
        // The work is recorded in WorkManager's own database, which is read here on
        // Dispatchers.IO, off the main thread.
        awaitReal(compose::waitForIdle) {
            input = runBlocking(Dispatchers.IO) {
                val specs = WorkManagerImpl.getInstance(context).workDatabase.workSpecDao()
                // If there is no spec yet, or one for another worker class, input stays null and
                // polling goes on.
                specs.getWorkSpecIdAndStatesForName("Notify every day service").firstOrNull()
                    ?.let { specs.getWorkSpec(it.id) }?.takeIf { it.workerClassName == NotifyDailyWorker::class.java.name }?.input
            }
            input != null
        }
        // The default of -1 makes a missing key fail instead of passing as 0.
        assertEquals(8, input!!.getInt("timeHours", -1))
        assertEquals(45, input!!.getInt("timeMinutes", -1))
        val work = WorkManagerImpl.getInstance(context)
        val manager = context.getSystemService(NotificationManager::class.java)!!
        // Builds the worker directly from WorkManager's own executors and database and calls
        // doWork at once, so the test sets the clock instead of the scheduler.
        fun run() = NotifyDailyWorker(context, WorkerParameters(UUID.randomUUID(), input!!, listOf(), WorkerParameters.RuntimeExtras(), 0, 0,
            work.configuration.executor, work.workTaskExecutor, work.configuration.workerFactory,
            WorkProgressUpdater(work.workDatabase, work.workTaskExecutor), WorkForegroundUpdater(work.workDatabase, work.processor, work.workTaskExecutor))).doWork()
        localTime(8, 44)
        run()
        // At 08:44, a minute before the reminder time, nothing is posted.
        assertEquals(0, shadowOf(manager).allNotifications.size)

        localTime(8, 45)
        run()
        val posted = shadowOf(manager).allNotifications.single()
        assertEquals("How are your goals going?", posted.extras.getCharSequence(Notification.EXTRA_TITLE).toString())
        assertEquals("Let's see what today holds.", posted.extras.getCharSequence(Notification.EXTRA_TEXT).toString())
        // The channel exists, which Android 8 and later need for the notification to show.
        assertNotNull(manager.getNotificationChannel(posted.channelId))

        manager.cancelAll()
        localTime(9, 10)
        run()
        // At a later time on the same day, after the reminder has already posted, nothing more is
        // posted.
        assertEquals(0, shadowOf(manager).allNotifications.size)
    }

    /**
     * The default zone is JVM-wide, so it must go back for the tests that follow.
     */
    @After
    fun restoreZone() = TimeZone.setDefault(zone)
}
