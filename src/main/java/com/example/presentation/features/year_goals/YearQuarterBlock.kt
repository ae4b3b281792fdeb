/*
 * Renders the given goals as tree items in a lazily scrolled list and can show a year-goal
 * creation screen with it. Creations, edits and deletes are reported only through the optional
 * onRefresh callback, so the caller owns reloading the list.
 */
package com.example.presentation.features.year_goals

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier

import com.example.presentation.features.create_goal.CreateYearGoalScreen
import com.example.presentation.items.GoalTreeItem
import com.norvolio.core_domain.models.Goal

@Composable
fun YearQuarterBlock(
    list: List<Goal>,
    onRefresh: (() -> Unit)? = null
) {
    // Remembered so the open state survives recomposition; while true, the creation screen is
    // composed alongside the list.
    var showDialog by remember { mutableStateOf(false) }
    if (showDialog) {
        // Closing always hides the screen, but a reload is requested only when created is true;
        // with a null onRefresh nothing reloads.
        CreateYearGoalScreen(onClose = { created ->
            showDialog = false
            if (created) onRefresh?.invoke()
        })
    }

    Column() {
        Column(
            modifier = Modifier.fillMaxWidth(),
        ) {
            LazyColumn {
                items(list) {
                    // A done toggle or a delete asks the caller to reload the list, so the shown
                    // goals come from fresh data.
                    GoalTreeItem(
                        goal = it,
                        onDelete = { onRefresh?.invoke() },
                        onChanged = { onRefresh?.invoke() })
                }
            }
        }
    }
}
