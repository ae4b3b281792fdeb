package com.example.presentation.features.create_goal

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import com.example.presentation.features.common_goals.ItemCommonGoal2
import com.norvolio.core_domain.models.Goal

/**
 * Draws one goal row followed by an 8dp gap.
 */
class ItemsIndexedItem(
    private val itemsIndexed: List<Goal>
) {

    @Composable
    operator fun invoke(p1: LazyItemScope, index: Int) {
        val goal = itemsIndexed[index]
        // The index is zero-based, so index 0 is shown as 1, matching the input row's count plus
        // one.
        ItemCommonGoal2(index + 1, goal)
        Spacer(Modifier.Companion.height(8.dp))
    }
}
