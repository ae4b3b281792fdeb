/*
 * Shows whichever screen the navigator last set, and keeps that navigator attached to the shared
 * navigator holder while this composable is in composition. The navigator writes each new screen
 * into remembered state, which recomposes the host and draws the new screen's content. Each screen
 * change is reported through onChangeScreen, and the navigator's finish callback finishes the host
 * activity.
 */
package com.norvolio.weeks12year.internal.cicerone

import android.app.Activity
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import com.example.testproject.internal.cicerone.CiceroneNavigation
import com.example.testproject.internal.cicerone.ComposeNavigator
import com.example.testproject.internal.cicerone.ComposeScreen
import com.norvolio.weeks12year.internal.Screens

/**
 * Hosts the navigation for the app. It shows the current screen, reports screen changes
 * and finishes the activity when navigation finishes.
 */
@Composable
fun NavigationHost(
    onChangeScreen: (newScreen: ComposeScreen) -> Unit
) {
    val stateScreen = remember {
        mutableStateOf(Screens.CommonScreen())
    }

    val composeNavigator = remember {
        // The navigator gets the initial screen and a callback that stores each new screen in
        // stateScreen, so navigation drives recomposition.
        ComposeNavigator(stateScreen.value) {
            stateScreen.value = it
        }
    }
    // The cast throws if the composition's context is not an Activity.
    val activity = LocalContext.current as Activity

    DisposableEffect(Unit) {
        CiceroneNavigation.navigatorHolder.setNavigator(composeNavigator)

        composeNavigator.setOnFinish {
            activity.finish()
        }

        // Detaching and clearing the finish callback stop a disposed host from finishing the
        // activity.
        onDispose {
            CiceroneNavigation.navigatorHolder.removeNavigator()
            composeNavigator.setOnFinish {}
        }
    }

    val currentScreen = stateScreen.value

    // Keyed on the screen value, so the report runs on first composition and again only when a
    // different screen is set.
    LaunchedEffect(currentScreen) {
        onChangeScreen(stateScreen.value)
    }

    stateScreen.value.Content()
}
