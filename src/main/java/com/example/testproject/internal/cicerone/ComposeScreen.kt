/*
 * Wraps a composable lambda as a Cicerone Screen, so navigator back stacks can hold it and
 * Content() draws it inside the caller's composition.
 */
package com.example.testproject.internal.cicerone

import androidx.compose.runtime.Composable
import com.github.terrakok.cicerone.Screen

/**
 * A Cicerone screen drawn by Compose. menuIndex is the position of its entry in the bottom menu.
 */
class ComposeScreen(
    private val content: @Composable () -> Unit,
    val menuIndex: Int
) : Screen {

    @Composable
    fun Content() {
        content()
    }
}
