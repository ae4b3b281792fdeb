/*
 * Waits for taps inside a pointer-input scope and turns the shared drag flag on when a long press
 * is detected.
 */
package com.example.presentation.features.common_goals

import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.runtime.MutableState
import androidx.compose.ui.input.pointer.PointerInputScope

suspend fun PointerInputScope.detectTapToEnableDrag(
    isDragEnabled: MutableState<Boolean>,
) = detectTapGestures(onLongPress = EnableDragOnTap(isDragEnabled))
