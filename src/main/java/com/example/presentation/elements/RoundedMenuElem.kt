/*
 * Draws a row of text labels on a white pill-shaped background and colors one of them red by
 * index. No state is kept here: a tap only reports its index through onClick, and the highlight
 * moves only when the caller recomposes with a new selected value.
 */
package com.example.presentation.elements

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.dp

import com.example.presentation.R
import com.example.presentation.internal.TextStylePresets

@Composable
fun RoundedMenuElem(
    elems: List<String>,
    selected: Int = 0,
    onClick: ((Int) -> Unit)? = null
) {
    Row(
        modifier = Modifier
            .background(
                color = colorResource(R.color.white),
                shape = CircleShape
            )
            .fillMaxWidth(),
        horizontalArrangement = Arrangement.Start
    ) {
        Row(
            modifier = Modifier
                .padding(14.dp)
                .fillMaxWidth(),
            verticalAlignment = Alignment.Top,
            horizontalArrangement = Arrangement.SpaceAround
        ) {
            // Each label's index is both its click payload and the value compared with selected.
            // With three labels and selected = 1, the second label is red and the others black. An
            // empty list, or a selected outside 0 until 3, highlights nothing.
            for (ind in elems.indices) {
                Text(
                    elems[ind],
                    modifier = Modifier.clickable { onClick?.invoke(ind) },
                    color = if (selected == ind)
                        colorResource(R.color.red)
                    else colorResource(R.color.black),
                    style = TextStylePresets.bold
                )
                // A spacer follows every label, including the last, so SpaceAround spreads the
                // spacers together with the labels.
                Spacer(modifier = Modifier.width(4.dp))
            }
        }
    }
}
