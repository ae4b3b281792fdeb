/*
 * Supplies a white 48 dp plus icon as a ready composable lambda that a floating button can take as
 * its content slot.
 */
package com.example.presentation.elements

import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Add
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

/**
 * A single object keeps one shared lambda instance for every caller.
 */
object AddGoalButtonIcon {

    // Icon content shown inside the "add goal" floating button
    internal val content: @Composable () -> Unit = {
        Icon(
            imageVector = Icons.Default.Add,
            contentDescription = "Add goal",
            modifier = Modifier.size(48.dp),
            tint = Color.White
        )
    }
}
