/*
 * Shows a priority as an icon followed by its label, and tapping the row opens a priority
 * dropdown. A non-null choice updates the label and is passed to onChange, and every choice, null
 * included, closes the menu.
 */
package com.example.presentation.elements

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.Text
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp

import com.example.presentation.R
import com.example.presentation.dialogs.PriorityDropdownMenu
import com.example.presentation.internal.CommonExtensions
import com.norvolio.core_domain.enums.PriorityType

@Composable
fun PriorityElem(
    current: PriorityType,
    onChange: (PriorityType) -> Unit
) {
    // This is seeded from current on first composition only, because remember has no key. A later,
    // different current leaves the label unchanged until a menu choice.
    val selectedPriority = remember { mutableStateOf(current) }
    val showMenu = remember { mutableStateOf(false) }

    Box(contentAlignment = Alignment.TopStart) {
        Row(
            Modifier
                .clickable { showMenu.value = true },
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            Icon(
                painter = painterResource(R.drawable.google_black_icon),
                contentDescription = "Priority Icon",
                modifier = Modifier.size(14.dp)
            )
            Spacer(modifier = Modifier.width(4.dp))
            // The with block brings CommonExtensions into scope so its getString extension can be
            // called on the priority.
            Text(text = with(CommonExtensions) { selectedPriority.value.getString() })
        }


        // The dropdown exists in composition only while this flag is true.
        if (showMenu.value) {
            PriorityDropdownMenu(
                onChoose = {
                    if (it != null) {
                        // The label is set locally as well, so it shows the choice even if the
                        // caller never passes a new current.
                        selectedPriority.value = it
                        onChange(it)
                    }
                    showMenu.value = false
                })
        }
    }
}
