/*
 * Draws a full-width red strip holding a horizontally scrolling, centered row of text labels, one
 * per string in elems, with one shown as selected. The selected index lives in local remembered
 * state, and a tap on a label moves the highlight and then reports that index to onSelect.
 */
package com.example.presentation.elements

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.dp
import com.example.presentation.R

@Composable
fun HorizontalMenuColoredElem(elems: List<String>, selected: Int = 0, onSelect: ((Int) -> Unit)? = null) {
    // Seeded from selected on first composition only; later values passed for selected do not move
    // the highlight.
    var currentSelected by remember { mutableStateOf(selected) }
    Row(
        Modifier
            .background(colorResource(R.color.red))
            .fillMaxWidth(),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        LazyRow(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.Center
        ) {
            itemsIndexed(elems) { index, item ->
                SelectedTextColoredElem(item, currentSelected == index, {
                    // Set before the callback, so onSelect receives the tapped index; with a null
                    // onSelect the highlight still moves.
                    currentSelected = index
                    onSelect?.invoke(currentSelected)
                })
                // Follows every label, including the last, so the row ends with 14dp of trailing
                // space.
                Spacer(Modifier.width(14.dp))
            }
        }
    }
}
