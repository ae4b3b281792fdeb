/*
 * Draws a tappable text label that turns red and gains a thin red underline when selected, and
 * passes taps and long presses to optional callbacks. The column is as wide as its widest child,
 * so the underline spans the text.
 */
package com.example.presentation.elements

import androidx.compose.foundation.background
import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.dp
import com.example.presentation.R
import com.example.presentation.internal.TextStylePresets

/**
 * Either callback may be null; the gesture is still detected but then does nothing.
 */
@Composable
fun SelectedTextElem(text: String, selected: Boolean = false, onClick: (() -> Unit)? = null, onLongClick: (() -> Unit)? = null) {

    // IntrinsicSize.Max makes the column exactly as wide as the padded text, so the underline's
    // fillMaxWidth matches the text instead of the parent.
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
        modifier = Modifier.width(IntrinsicSize.Max)
            .combinedClickable(
                onLongClick = {
                    onLongClick?.invoke()
                }
            ) {
                // This trailing lambda is the plain tap handler of combinedClickable.
                onClick?.invoke()
            }

    ) {
            // The 4 dp padding counts toward the measured width that the underline follows.
            Text(
                text = text,
                style = TextStylePresets.biggerText,
                modifier = Modifier.padding(4.dp),
                color = colorResource(if (selected) R.color.red else R.color.black)
            )
            // Underline shown only for the selected item
            if (selected)
                // The Column stacks its children from the top, so this 1 dp bar sits directly
                // below the text.
                Box(modifier = Modifier
                    .fillMaxWidth()
                    .height(1.dp)
                    .background(colorResource(R.color.red)))
        }
}
