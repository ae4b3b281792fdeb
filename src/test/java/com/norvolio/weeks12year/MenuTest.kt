/*
 * Checks that every bottom-bar screen has a menu icon that opens a drawer, and that each drawer
 * entry starts its activity. The loop walks the six bar items and picks one entry per screen by
 * index modulo three, so each entry is tried twice: Profile on inb and MONTH, Community on YEAR
 * and WEEK, Premium on QUARTER and DAY.
 */
package com.norvolio.weeks12year

import androidx.compose.ui.test.assertIsDisplayed
import androidx.compose.ui.test.assertIsNotDisplayed
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import com.example.presentation.features.community.CommunityActivity
import com.example.presentation.features.paywall.PaywallActivity
import com.example.presentation.features.profile.ProfileActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

// A phone's density: at mdpi the inbox's tag cloud, laid out in pixels, spreads over the menu icon.
@Config(qualifiers = "xxhdpi")
class MenuTest : AppUiTest() {
    @Test
    fun menuIconOfEachScreenOpensTheDrawerWhoseEntriesOpenProfileCommunityAndPaywall() {
        val entries = listOf("Profile" to ProfileActivity::class.java, "Community" to CommunityActivity::class.java,
            "Premium" to PaywallActivity::class.java)
        for ((index, item) in listOf("inb", "YEAR", "QUARTER", "MONTH", "WEEK", "DAY").withIndex()) {
            compose.onNodeWithText(item).performClick()
            val (entry, activity) = entries[index % entries.size]
            // The entry is hidden until the drawer opens and hidden again after the tap, so the
            // drawer closes on selection.
            compose.onNodeWithText(entry).assertIsNotDisplayed()
            compose.onNodeWithContentDescription("Menu").performClick()
            compose.onNodeWithText(entry).assertIsDisplayed().performClick()
            // nextStartedActivity takes the intent off Robolectric's queue, so each check sees
            // only the activity this tap started.
            assertEquals(activity.name, shadowOf(compose.activity).nextStartedActivity?.component?.className)
            compose.onNodeWithText(entry).assertIsNotDisplayed()
        }
    }
}
