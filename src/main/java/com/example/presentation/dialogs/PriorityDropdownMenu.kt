/*
 * Shows an always-expanded dropdown listing every PriorityType and reports the user's pick, or
 * null on dismissal, through a single callback.
 */
package com.example.presentation.dialogs

import androidx.compose.material.DropdownMenu
import androidx.compose.material.DropdownMenuItem
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import com.example.presentation.internal.CommonExtensions.getString
import com.norvolio.core_domain.enums.PriorityType

@Composable
fun PriorityDropdownMenu(
    onChoose: (PriorityType?) -> Unit
) {
    DropdownMenu(
        expanded = true,
        // Dismissing the menu reports that no priority was chosen
        onDismissRequest = { onChoose(null) }
    ) {
        // Entries appear in enum declaration order, and each item passes its own type to onChoose,
        // so the callback gets a concrete priority or null.
        PriorityType.entries.forEach { type ->
            DropdownMenuItem(
                onClick = { onChoose(type) }
            ) {
                Text(
                    text = type.getString(),
                )
            }
        }

    }
}
