package com.example.presentation.elements

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp

import com.example.presentation.R

/**
 * Draws a horizontally scrolling row of labels and highlights the one whose index equals selected.
 * A tap reports that index through onSelect, and a long press reports the index and label through
 * onEdit. A null callback makes its gesture do nothing.
 */
@Composable
fun HorizontalMenuElem(
    elems: List<String>,
    selected: Int = 0,
    onSelect: ((Int) -> Unit)? = null,
    onAdd: (() -> Unit)? = null,
    onEdit: ((Pair<Int, String>) -> Unit)? = null
) {
    Row(
        verticalAlignment = Alignment.Top,
        modifier = Modifier.fillMaxWidth()
    ) {
        // With weight fill set to false, the list takes only the width its items need, up to the
        // space left, so the add icon stays visible at the right.
        LazyRow(
            modifier = Modifier
                .fillMaxWidth()
                .weight(1f, false)
        ) {
            // If selected is outside 0 until elems.size (for example -1), no label is highlighted.
            itemsIndexed(elems) { index, elem ->
                SelectedTextElem(
                    text = elem,
                    selected = index == selected,
                    onClick = {onSelect?.invoke(index)},
                    onLongClick = {onEdit?.invoke(Pair(index, elem))}
                )
                // The spacer follows every item, including the last, which leaves a 14dp gap
                // before the icon.
                Spacer(Modifier.width(14.dp))
            }
        }
        if (onAdd != null) {
            // Because clickable comes before padding, the whole 32dp square takes taps while the
            // icon is drawn at 24dp.
            Icon(
                painter = painterResource(R.drawable.circle_plus_icon),
                contentDescription = "Add",
                tint = colorResource(R.color.red),
                modifier = Modifier
                    .size(32.dp)
                    .clickable { onAdd() }
                    .padding(4.dp)
            )
        }
    }

}
