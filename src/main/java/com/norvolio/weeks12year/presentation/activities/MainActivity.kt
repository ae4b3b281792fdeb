/*
 * Builds the main activity's Compose content: it gets a Hilt view model, initializes its modules
 * once per composition, draws MainActivityScreen inside the app theme, and then loads data. Back
 * presses go to AppNav instead of the default handling.
 */
package com.norvolio.weeks12year.presentation.activities

import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.OnBackPressedCallback
import androidx.activity.compose.setContent
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.hilt.navigation.compose.hiltViewModel
import com.norvolio.weeks12year.internal.AppNav
import com.norvolio.weeks12year.presentation.screens.MainActivityScreen
import com.norvolio.weeks12year.presentation.viewmodels.MainActivityViewModel
import com.example.presentation.ui.Weeks12YearTheme
import dagger.hilt.android.AndroidEntryPoint

/**
 * Main activity class.
 */
@AndroidEntryPoint
class MainActivity : Hilt_MainActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContent {
            val context = LocalContext.current
            // The view model is scoped to the activity and outlives recreation, while the remember
            // blocks below run again when the activity is recreated.
            val model: MainActivityViewModel = hiltViewModel()
            // Copies the model flag into state, which is refreshed only after loadData returns.
            val isFirstInited = remember {
                mutableStateOf(
                    model.isFirstInited
                )
            }
            // Once per activity, not again on each recomposition.
            remember { model.initModules(context) }

            Weeks12YearTheme {
                // A surface container using the 'background' color from the theme
                Surface(
                    modifier = Modifier.fillMaxSize(), color = MaterialTheme.colorScheme.background
                ) {
                    MainActivityScreen()
                }
            }

            // The key true never changes, so loading starts once per composition of this content,
            // after initModules has already run during the first composition.
            LaunchedEffect(true) {
                model.loadData(this@MainActivity, context)
                isFirstInited.value = model.isFirstInited
            }
        }

        // The callback is enabled from creation, so back presses reach AppNav.back and the system
        // no longer finishes the activity by itself.
        val onBackPressedCallback = object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                AppNav.back()
            }
        }
        // Passing the activity as lifecycle owner removes the callback automatically when the
        // activity is destroyed.
        onBackPressedDispatcher.addCallback(this, onBackPressedCallback)
    }
}
