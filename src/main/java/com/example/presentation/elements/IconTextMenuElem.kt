/*
 * Draws a full-width white menu card that calls onClick when clicked. Inside, one row lays out an
 * image, the name, a short link label and a trailing arrow, in that order. The name takes all
 * spare width, so the link label and arrow always sit at the right edge. Stacked cards are
 * separated by a small shadowed gap.
 */
package com.example.presentation.elements

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.KeyboardArrowRight
import androidx.compose.material3.Icon
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

import com.example.presentation.R
import com.example.presentation.internal.CommonExtensions.clickableSimple
import com.example.presentation.internal.TextStylePresets

@Composable
fun IconTextMenuElem(painter: Painter, name: String, link: String, onClick: () -> Unit) {
    val white = colorResource(R.color.white)
    // The order of these calls matters: the bottom padding comes before the shadow, so the shadow
    // and surface cover only the inset area. This leaves a 4dp strip under each card when cards
    // are stacked.
    val modifier = Modifier.fillMaxWidth().padding(bottom = 4.dp).shadow(elevation = 2.dp)
    Surface(
        modifier = modifier.clickableSimple { onClick() },
        color = white,
    ) {
        Row(
            modifier = Modifier.padding(horizontal = 24.dp, vertical = 14.dp).fillMaxWidth(),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // Image draws the painter in its own colours, whereas Icon would tint it with the
            // current content colour.
            Image(painter = painter, contentDescription = "Icon", modifier = Modifier.size(24.dp))
            Spacer(Modifier.width(14.dp))
            // weight(1f) gives the name all width left after the image, spacers, link and arrow
            // are measured. This pushes those trailing items to the right end, and a long name
            // shrinks to fit rather than displacing them.
            Text(
                text = name,
                modifier = Modifier.fillMaxWidth().weight(1f),
                textAlign = TextAlign.Start,
                style = TextStylePresets.menuHeader
            )
            Text(
                text = link,
                modifier = Modifier,
                textAlign = TextAlign.Start,
                style = TextStylePresets.smallDescription
            )
            Spacer(Modifier.width(4.dp))
            // A null contentDescription marks the arrow as decorative, so accessibility services
            // skip it.
            Icon(
                imageVector = Icons.AutoMirrored.Filled.KeyboardArrowRight,
                contentDescription = null,
                modifier =  Modifier.size(18.dp)
            )
        }
    }

}
