/*
 * Shows an overflow icon button that opens a DropdownMenu. A remembered Boolean holds whether the
 * menu is open: the button sets it, and choosing an item or dismissing clears it. Items keep list
 * order, so the index passed to onChoose is the position in the caller's list.
 */
package com.example.presentation.elements

import androidx.compose.foundation.layout.Box
import androidx.compose.material.DropdownMenu
import androidx.compose.material.DropdownMenuItem
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.MoreVert
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.graphics.painter.Painter

/**
 * A "more" icon that opens a menu of options (icon and name); onChoose gets the chosen option's index.
 */
@Composable
fun OptionsDropDown(options: List<Pair<Painter, String>>, onChoose: (Int) -> Unit) {
    // The open flag is remembered per call site and starts closed.
    val expanded = remember { mutableStateOf(false) }
    // The Box gives the menu the icon button as its anchor, so the menu opens next to it.
    Box {
        IconButton(onClick = { expanded.value = true }) {
            Icon(Icons.Default.MoreVert, contentDescription = "Options")
        }
        DropdownMenu(expanded = expanded.value, onDismissRequest = { expanded.value = false }) {
            // Choosing an item both closes the menu and reports its index, so callers never have
            // to close it themselves.
            options.forEachIndexed { index, option ->
                DropdownMenuItem(onClick = {
                    expanded.value = false
                    onChoose(index)
                }) {
                    // The icon has no content description because the text beside it already names
                    // the option.
                    Icon(option.first, contentDescription = null)
                    Text(option.second)
                }
            }
        }
    }
}
