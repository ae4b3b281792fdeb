/*
 * Robolectric UI tests that launch the profile and community activities with ActivityScenario and
 * check what their Compose screens show or start. The rule chain runs AppHost.startProviders
 * before the compose rule wraps each test. The profile test edits the name through a dialog and
 * relaunches to check that it persists. The community test registers fake handler activities in
 * the shadow package manager and reads the intent that each link click starts.
 */
package com.norvolio.weeks12year

import android.app.Activity
import android.app.Application
import android.content.ComponentName
import android.content.Intent
import android.content.IntentFilter
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextReplacement
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import com.example.presentation.features.community.CommunityActivity
import com.example.presentation.features.profile.ProfileActivity
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.rules.ExternalResource
import org.junit.rules.RuleChain
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * Drives the profile and community activities, each started as the side menu starts it. At
 * Robolectric's default mdpi screen a dialog holding a text field never gets idle (a layout loop
 * of the test host), so the screen has a phone's density.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "xxhdpi")
class ProfileCommunityTest {
    /**
     * An empty rule launches no activity of its own, so the tests start theirs with
     * ActivityScenario and the rule finds that composition.
     */
    val compose = createEmptyComposeRule()

    @get:Rule
    val rules: RuleChain = RuleChain.outerRule(object : ExternalResource() {
        override fun before() = AppHost.startProviders()
    }).around(compose)

    @Test
    fun profileShowsTheStoredNameEditSavesItAndCancelKeepsIt() {
        val profile = ActivityScenario.launch(ProfileActivity::class.java)
        compose.onNodeWithText("User").assertExists()
        compose.onNodeWithText("Edit").performClick()
        // onNode needs exactly one match, so the dialog's text field must be the only node on
        // screen that accepts text.
        compose.onNode(hasSetTextAction()).performTextReplacement("Ann")
        // Cancel drops the typed "Ann", so the old name must still be shown.
        compose.onNodeWithText("Cancel").performClick()
        compose.onNodeWithText("User").assertExists()

        compose.onNodeWithText("Edit").performClick()
        compose.onNode(hasSetTextAction()).performTextReplacement("Ann")
        compose.onNodeWithText("Save").performClick()
        compose.onNodeWithText("Ann").assertExists()
        profile.close()

        // The relaunch makes a new activity, so finding "Ann" there shows the name came from
        // storage and not from the closed screen.
        ActivityScenario.launch(ProfileActivity::class.java)
        compose.onNodeWithText("Ann").assertExists()
    }

    @Test
    fun communityLinksOpenTheirAppsOrElseTheirWebPages() {
        val app = ApplicationProvider.getApplicationContext<Application>()
        // As on a device, starting an intent that nothing handles throws.
        shadowOf(app).checkActivities(true)
        // Registers an activity in pkg that handles VIEW intents with the given scheme, so that
        // intents with this scheme resolve.
        fun install(pkg: String, scheme: String) = with(shadowOf(app.packageManager)) {
            val component = ComponentName(pkg, "$pkg.Main")
            addActivityIfNotPresent(component)
            addIntentFilterForActivity(component, IntentFilter(Intent.ACTION_VIEW).apply {
                addCategory(Intent.CATEGORY_DEFAULT)
                addDataScheme(scheme)
            })
        }
        // At first only an https browser exists, so every link falls back to its web address.
        install("com.android.browser", "https")
        val scenario = ActivityScenario.launch(CommunityActivity::class.java)
        fun open(link: String): Intent {
            compose.onNodeWithText(link).performClick()
            lateinit var started: Intent
            // nextStartedActivity takes the next queued intent off the shadow's list, so after one
            // click it returns the intent that click started.
            scenario.onActivity { activity: Activity -> started = shadowOf(activity).nextStartedActivity }
            return started
        }

        assertEquals("https://twitter.com/@examplecommunity", open("Twitter").dataString)
        // The web fallback for Telegram leaves the package unset.
        open("Telegram").let { assertEquals("https://t.me/examplechannel/2", it.dataString); assertEquals(null, it.`package`) }
        assertEquals("https://discord.gg/@examplecommunity", open("Discord").dataString)

        install("com.twitter.android", "twitter")
        // Telegram's app also handles https, so the test tells it apart from the web fallback by
        // its package and not by its scheme.
        install("org.telegram.messenger", "https")
        assertEquals("twitter", open("Twitter").data?.scheme)
        assertEquals("org.telegram.messenger", open("Telegram").`package`)
    }
}
