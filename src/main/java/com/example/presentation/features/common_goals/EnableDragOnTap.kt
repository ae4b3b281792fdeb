/*
 * Gesture callback that ignores where the press happened and sets the shared drag flag to true.
 */
package com.example.presentation.features.common_goals

import androidx.compose.runtime.MutableState
import androidx.compose.ui.geometry.Offset

class EnableDragOnTap(
    private val isDragEnabled: MutableState<Boolean>
) : (Offset) -> Unit {
    override fun invoke(pressPosition: Offset) {
        isDragEnabled.value = true
    }
}
