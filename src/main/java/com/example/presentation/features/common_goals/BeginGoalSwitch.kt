/*
 * Drag-start callback for one goal row; it fills the shared switching triple only while dragging
 * is enabled.
 */
package com.example.presentation.features.common_goals

import androidx.compose.runtime.MutableState
import androidx.compose.ui.geometry.Offset
import com.norvolio.core_domain.models.Goal

class BeginGoalSwitch(
    private val index: Int,
    private val item: Goal,
    private val isDragEnabled: MutableState<Boolean>,
    private val switchingValues: MutableState<Triple<Int, Int, Int>>
) : (Offset) -> Unit {
    override fun invoke(startPosition: Offset) {
        if (isDragEnabled.value) {
            // Equal first and second values mean no move yet; the third holds the goal id.
            switchingValues.value = Triple(index, index, item.id)
        }
    }
}
