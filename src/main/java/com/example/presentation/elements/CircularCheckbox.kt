/*
 * Draws a small rounded-square checkbox that the caller fully controls. It holds no checked state
 * of its own: it shows the value passed in and, on click, asks for the opposite value through
 * onCheckedChange. The preview supplies remembered state to show that round trip.
 */
package com.example.presentation.elements

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Check
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.example.presentation.R

@Composable
fun CircleCheckbox(
    checked: Boolean,
    onCheckedChange: (Boolean) -> Unit
) {
    // Remembered so the same interaction source survives recompositions. Passing it with a null
    // indication removes the ripple on tap.
    val interactionSource = remember { MutableInteractionSource() }
    // When checked, the box is filled with the border's grey so the white check stays visible.
    // When unchecked, it stays white.
    val backgroundColor = if (checked)  colorResource(R.color.little_grey) else Color.White
    // The background comes before the border, so the 1dp border draws over the fill. Both use the
    // same 4dp corner shape so their edges line up.
    val modifier = Modifier
        .size(22.dp)
        .background(
            color = backgroundColor,
            shape = RoundedCornerShape(4.dp)
        )
        .border(
            width = 1.dp,
            color =  colorResource(R.color.little_grey),
            shape = RoundedCornerShape(4.dp)
        )
        .clickable(
            interactionSource = interactionSource,
            indication = null,
            onClick = {
                onCheckedChange(!checked)
            }
        )

    Box(modifier = modifier, contentAlignment = Alignment.Center) {
        if (checked) {
            // The 20dp icon sits centred in the 22dp box, leaving 1dp on each side, which matches
            // the border width.
            Icon(
                imageVector = Icons.Default.Check,
                contentDescription = "Checked",
                modifier = Modifier.size(20.dp),
                tint = Color.White
            )
        }
    }
}

@Preview
@Composable
fun PreviewCircleCheckbox() {
    // This local state is needed because CircleCheckbox only reports the new value. Without it the
    // preview would never toggle.
    var checked by remember { mutableStateOf(false) }

    CircleCheckbox(
        checked = checked,
        onCheckedChange = { checked = it }
    )
}
