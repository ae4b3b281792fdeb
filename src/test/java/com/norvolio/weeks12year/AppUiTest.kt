package com.norvolio.weeks12year

import androidx.compose.ui.test.junit4.createAndroidComposeRule
import com.example.presentation.internal.Preferences
import com.norvolio.core_domain.enums.GoalType
import com.norvolio.weeks12year.presentation.activities.MainActivity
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
abstract class AppUiTest {
    protected open val firstLaunch = false

    /** Runs after the providers and the default flags, just before MainActivity starts. */
    protected open fun beforeStart() {}

    val compose = createAndroidComposeRule<MainActivity>()

    @get:Rule
    val rules: RuleChain = RuleChain.outerRule(object : ExternalResource() {
        override fun before() {
            AppHost.startProviders()
            if (!firstLaunch) {
                Preferences.isFirstLaunchInited = true
                Preferences.isNotifyScreenLaunched = true
                Preferences.isOnboardingLaunched = true
            }
            GoalType.entries.forEach { Preferences.setIsShownTutorGoal(it, true) }
            beforeStart()
        }
    }).around(compose)
}
