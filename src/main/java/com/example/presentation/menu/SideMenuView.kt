/*
 * Fills the modal drawer with three menu entries, each an icon and a label taken from resources.
 * The entries lead to ProfileActivity, CommunityActivity and PaywallActivity. DrawerState.close
 * suspends, so a remembered coroutine scope runs the closing, while the activity is started
 * straight from the composition's context.
 */
package com.example.presentation.menu

import android.app.Activity
import android.content.Intent
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.material3.DrawerState
import androidx.compose.material3.ModalDrawerSheet
import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.example.presentation.R
import com.example.presentation.elements.IconTextMenu
import com.example.presentation.features.community.CommunityActivity
import com.example.presentation.features.paywall.PaywallActivity
import com.example.presentation.features.profile.ProfileActivity
import kotlinx.coroutines.launch

/**
 * Content of the side drawer: entries for the profile, the community and premium. A tap closes the
 * drawer and opens the entry's activity.
 */
@Composable
fun SideMenuView(drawerState: DrawerState) {
    val context = LocalContext.current
    val coroutineScope = rememberCoroutineScope()

    // Launches the close in a coroutine and returns at once, so startActivity runs without waiting
    // for the drawer to finish closing.
    fun open(activity: Class<out Activity>) {
        coroutineScope.launch { drawerState.close() }
        // The explicit Intent names only the activity class and carries no extras or flags.
        context.startActivity(Intent(context, activity))
    }

    ModalDrawerSheet {
        // Leaves a 24dp gap above the first entry.
        Spacer(modifier = Modifier.height(24.dp))
        IconTextMenu(painterResource(R.drawable.profile_icon), stringResource(R.string.Profile)) {
            open(ProfileActivity::class.java)
        }
        IconTextMenu(painterResource(R.drawable.community_icon), stringResource(R.string.Community)) {
            open(CommunityActivity::class.java)
        }
        IconTextMenu(painterResource(R.drawable.crown_icon), stringResource(R.string.premium)) {
            open(PaywallActivity::class.java)
        }
    }
}
