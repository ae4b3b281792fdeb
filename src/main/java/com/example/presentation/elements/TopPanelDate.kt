/*
 * Draws a full-width top bar that shows a menu icon, a right-aligned caption, a calendar icon and,
 * when a help callback is given, a help icon. Tapping the calendar sets a remembered flag that
 * brings the date picker into the composition. The picker's callback reports a chosen date to the
 * caller and then clears the flag, which removes the dialog again.
 */
package com.example.presentation.elements

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Menu
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.example.presentation.R
import com.example.presentation.dialogs.ModalDatePicker
import com.example.presentation.internal.TextStylePresets
import java.util.Date

@Composable
fun TopPanelDate(
    date: Date,
    topText: String,
    onHelpClick: (() -> Unit)? = null,
    onMenuClick: (() -> Unit)? = null,
    onNewDate: (Date) -> Unit,
) {
    // Remembered so the flag survives recomposition. The calendar click sets it, and the picker
    // callback resets it whether or not a date was picked.
    var showDialog by remember { mutableStateOf(false) }

    // The picker is part of the composition only while the flag is true. It receives the current
    // date passed in by the caller.
    if (showDialog) {
        ModalDatePicker(
            date,
            onChoose = {
                // A null date means the picker was dismissed without a choice
                if (it != null) {
                    onNewDate(it)
                }
                showDialog = false
            }
        )
    }
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(14.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The menu icon is always shown and clickable. With a null onMenuClick a tap does nothing.
        Icon(
            imageVector = Icons.Filled.Menu, contentDescription = "Menu",
            modifier = Modifier
                .size(32.dp)
                .clickable(onClick = { onMenuClick?.invoke() }),
            tint = Color.Black
        )
        // weight(1f) gives this box whatever width the icons and spacers leave over. The caption's
        // fillMaxWidth with TextAlign.End then pushes the text against the calendar icon.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .weight(1f)
                ,
            contentAlignment = Alignment.TopStart
        ) {
            // The explicit 14.sp is merged over the preset style and overrides its font size.
            Text(
                text = topText,
                fontSize = 14.sp,
                textAlign = TextAlign.End,
                style = TextStylePresets.smallDescription,
                modifier = Modifier.fillMaxWidth()
            )
        }
        Spacer(modifier = Modifier.width(14.dp))
        // No tint is set here, so this icon takes the default content colour, unlike the two
        // black-tinted icons.
        Icon(
            painter = painterResource(R.drawable.calendar_icon2),
            contentDescription = "Calendar",
            modifier = Modifier
                .size(24.dp)
                .clickable { showDialog = true }
        )
        // The help icon and its spacer are added only when a callback exists, so the bar has no
        // empty gap without it.
        if (onHelpClick != null){
            Spacer(modifier = Modifier.width(8.dp))
            Icon(
                painter = painterResource(R.drawable.question_icon),
                contentDescription = "Question",
                modifier = Modifier
                    .size(26.dp)
                    .clickable(onClick = { onHelpClick?.invoke() }),
                tint = Color.Black
            )
        }
    }
}
