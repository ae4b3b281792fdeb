/*
 * Draws a tappable menu row: a 24dp icon, an 8dp gap and bold 18sp text, centred vertically and
 * packed to the start. The caller's onClick runs when the row is clicked, and the preview renders
 * the row with a bundled drawable.
 */
package com.example.presentation.elements

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.example.presentation.R
import com.example.presentation.internal.CommonExtensions.clickableSimple
import com.example.presentation.internal.TextStylePresets

@Composable
fun IconTextMenu(
    painter: Painter,
    text: String,
    modifier: Modifier? = null,
    onClick: () -> Unit,
) {
    // A non-null modifier replaces the default 24dp horizontal and 14dp vertical padding rather
    // than adding to it, so a caller that passes one must supply its own padding. The click
    // handler is chained after whichever modifier is chosen.
    Row (
        modifier = (modifier ?: Modifier.padding(
            horizontal = 24.dp,
            vertical = 14.dp
        )).clickableSimple { onClick() },
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Icon(
            painter = painter,
            contentDescription = "Icon",
            modifier = Modifier.size(24.dp)
        )
        Spacer(Modifier.width(8.dp))
        Text(
            text = text,
            fontSize = 18.sp,
            style = TextStylePresets.bold,
        )
    }
}

@Preview
@Composable
fun IconTextMenuPreview() {
    val painter = painterResource(R.drawable.subtask_icon)
    // The modifier is omitted here, so the preview shows the default padding.
    IconTextMenu(painter, "Test text", onClick = {})
}
