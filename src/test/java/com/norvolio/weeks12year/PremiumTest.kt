/*
 * Covers the premium gate on period screens and the paywall screen itself. PremiumGateTest seeds
 * five MONTH and four WEEK goals before start and expects the add button to start PaywallActivity
 * once a period already holds five goals, while four still open the create sheet. PaywallTest
 * launches PaywallActivity alone, starting AppHost providers through a rule chain before the
 * compose rule. It checks the shown texts, and that tapping the trial without a store leaves the
 * subscription inactive.
 */
package com.norvolio.weeks12year

import android.os.Looper
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.lifecycle.ViewModelProvider
import androidx.test.espresso.Espresso.pressBackUnconditionally
import com.example.presentation.features.paywall.PaywallActivity
import com.example.presentation.internal.Info
import com.norvolio.common.DefaultData
import com.norvolio.core_domain.enums.GoalType
import com.norvolio.core_domain.models.GoalDate
import com.norvolio.di.DataModule
import com.norvolio.presentation.BillingViewModel
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Rule
import org.junit.Test
import org.junit.rules.ExternalResource
import org.junit.rules.RuleChain
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.util.Date

class PremiumGateTest : AppUiTest() {
    private fun addGoals(type: GoalType, count: Int) = runBlocking {
        // Each goal copies DefaultData.defaultGoal with a name such as MONTH 0 and today's date
        // for the given type.
        repeat(count) { DataModule().providesUserGoalAddRepo().addUserGoal(DefaultData.defaultGoal.copy(name = "$type $it", goalDate = GoalDate(Date(), type))) }
    }

    override fun beforeStart() {
        addGoals(GoalType.MONTH, 5)
        addGoals(GoalType.WEEK, 4)
    }

    // Waits until the period shows its goal count, so the add button counts them all.
    private fun pressAddOnceShown(doneOfAll: String) {
        compose.waitUntil(5_000) { compose.onAllNodesWithText(doneOfAll).fetchSemanticsNodes().isNotEmpty() }
        compose.onNode(SemanticsMatcher.expectValue(SemanticsProperties.Role, Role.Button)).performClick()
    }

    @Test
    fun unpaidUserGetsThePaywallFromTheFifthGoalOfAMonthOrWeekOn() {
        compose.onNodeWithText("MONTH").performClick()
        pressAddOnceShown("0/5")
        // startedBy lists activities started from the main activity; with five month goals the
        // press starts only the paywall and opens no sheet.
        assertEquals(listOf("PaywallActivity"), startedBy(compose.activity))
        compose.onNodeWithText("New goal").assertDoesNotExist()

        compose.onNodeWithText("WEEK").performClick()
        pressAddOnceShown("0/4")
        compose.onNodeWithText("New goal").assertExists()
        // Four week goals are under the limit, so the sheet opens and no activity starts.
        assertEquals(listOf<String>(), startedBy(compose.activity))
        pressBackUnconditionally()
        compose.onNodeWithText("New goal").assertDoesNotExist()

        // A fifth week goal is stored directly; leaving for DAY and returning makes WEEK show 0/5,
        // and the next press starts the paywall.
        addGoals(GoalType.WEEK, 1)
        compose.onNodeWithText("DAY").performClick()
        compose.onNodeWithText("WEEK").performClick()
        pressAddOnceShown("0/5")
        assertEquals(listOf("PaywallActivity"), startedBy(compose.activity))
    }
}

@RunWith(RobolectricTestRunner::class)
class PaywallTest {
    val compose = createAndroidComposeRule<PaywallActivity>()

    @get:Rule
    val rules: RuleChain = RuleChain.outerRule(object : ExternalResource() {
        override fun before() = AppHost.startProviders()
    }).around(compose)

    @Test
    fun showsThePremiumFeaturesAndPriceAndBuyingWithoutAStoreLeavesTheUserUnpaid() {
        for (text in listOf(
            "Unlimited goals", "Add as many goals as you need to every month and week.",
            "No ads", "Plan without distractions.",
            "Every feature", "Use each new feature as soon as it arrives.",
            "then \$0.99 per week"
        )) compose.onNodeWithText(text).assertExists()

        val model = ViewModelProvider(compose.activity)[BillingViewModel::class.java]
        var answers = 0
        // observeForever must be called on the main thread; every value it delivers increments
        // answers.
        compose.runOnUiThread { model.isActiveSub.observeForever { answers++ } }
        compose.onNodeWithText("3 days free").performClick()
        // Two answers mean one more value arrived after observing began; the lambda idles the main
        // looper while awaitReal polls.
        awaitReal({ shadowOf(Looper.getMainLooper()).idle() }) { answers == 2 }
        // The subscription stays false, Info reports no premium and the paywall stays open.
        assertEquals(false, model.isActiveSub.value)
        assertFalse(Info.hasPremium())
        assertFalse(compose.activity.isFinishing)
    }
}
