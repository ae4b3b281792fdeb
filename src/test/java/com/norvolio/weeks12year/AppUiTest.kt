/*
 * Base for the UI tests. A rule chain puts the content providers, the Room setting and the
 * Preferences flags in place before the compose rule launches MainActivity. Subclasses adjust this
 * through firstLaunch and beforeStart.
 */
package com.norvolio.weeks12year

import androidx.compose.ui.test.ExperimentalTestApi
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.room.RoomDatabase
import com.example.presentation.internal.Preferences
import com.norvolio.core_domain.enums.GoalType
import com.norvolio.data.room.userbase.UserRoomInstance
import com.norvolio.weeks12year.presentation.activities.MainActivity
import kotlinx.coroutines.test.TestDispatcher
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import org.junit.Rule
import org.junit.rules.ExternalResource
import org.junit.rules.RuleChain
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * Drives the real MainActivity, started as Android would, for a user past the first launch whose
 * tutorials were seen (a test that needs otherwise resets the flag before the activity starts).
 */
@RunWith(RobolectricTestRunner::class)
abstract class AppUiTest(private val effectContext: CoroutineContext = EmptyCoroutineContext) {
    /**
     * Subclasses set this to true to keep the first-launch flags unset, as they are on a new
     * install.
     */
    protected open val firstLaunch = false

    /** Runs after the providers and the default flags, just before MainActivity starts. */
    protected open fun beforeStart() {}

    // A test may pass StandardTestDispatcher(): effects then resume on the test's main thread, as
    // on a device, where the default dispatcher would go on on the database thread after a
    // coroutine's first suspending call. That one in turn runs some of the coroutine's database
    // calls on the main thread, so the test database then allows them (before()).
    @OptIn(ExperimentalTestApi::class)
    val compose = createAndroidComposeRule(MainActivity::class.java, effectContext)

    /**
     * The outer rule's before() runs before the compose rule starts the activity, so everything
     * MainActivity reads at start is already set.
     */
    @get:Rule
    val rules: RuleChain = RuleChain.outerRule(object : ExternalResource() {
        override fun before() {
            AppHost.startProviders()
            // Room checks this private field before letting a query run on the main thread, so
            // setting it on the existing database is enough.
            if (effectContext is TestDispatcher) RoomDatabase::class.java.getDeclaredField("allowMainThreadQueries")
                .apply { isAccessible = true }.setBoolean(UserRoomInstance.room, true)
            if (!firstLaunch) {
                Preferences.isFirstLaunchInited = true
                Preferences.isNotifyScreenLaunched = true
                Preferences.isOnboardingLaunched = true
            }
            // Tutorials count as seen even when firstLaunch is true.
            GoalType.entries.forEach { Preferences.setIsShownTutorGoal(it, true) }
            // Runs last, so a subclass can override any flag above or, as DailyReminderTest does,
            // change the time zone.
            beforeStart()
        }
    }).around(compose)
}
