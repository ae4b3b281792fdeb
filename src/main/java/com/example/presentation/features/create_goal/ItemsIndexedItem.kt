/*
 * Draws the goal at the given index with a 1-based number, then an 8 dp gap below it; an
 * out-of-range index throws.
 */
package com.example.presentation.features.create_goal

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import com.example.presentation.features.common_goals.ItemNumberedCommonGoal
import com.norvolio.core_domain.models.Goal

class ItemsIndexedItem(
    private val goals: List<Goal>
) {

    @Composable
    operator fun invoke(itemScope: LazyItemScope, index: Int) {
        val goal = goals[index]
        // Adds one to the zero-based index, so the first item shows 1.
        ItemNumberedCommonGoal(index + 1, goal)
        Spacer(Modifier.height(8.dp))
    }
}
