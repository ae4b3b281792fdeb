/*
 * Bundles a navigation screen with the title and icon painter shown for it.
 */
package com.norvolio.weeks12year.domain.entities

import androidx.compose.ui.graphics.painter.Painter
import com.example.testproject.internal.cicerone.ComposeScreen

data class BottomNavItem(
    val screen: ComposeScreen,
    val title: String,
    val icon: Painter
)
