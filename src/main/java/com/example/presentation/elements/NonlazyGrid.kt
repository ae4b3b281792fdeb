/*
 * Lays out itemCount cells in rows of a fixed column count, composing all of them eagerly rather
 * than on scroll. Each cell's content lambda gets the cell's flat index.
 */
package com.example.presentation.elements

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/**
 * A grid that composes all its cells at once. Rows share the height and cells share the width of
 * a row equally; the cells past itemCount in the last row stay empty.
 */
@Composable
fun NonlazyGrid(
    columns: Int,
    itemCount: Int,
    modifier: Modifier = Modifier,
    content: @Composable (Int) -> Unit
) {
    // For example, 4 items in 2 columns give 2 rows, and 5 items give 3.
    val rows = (itemCount + columns - 1) / columns
    Column(modifier = modifier) {
        for (row in 0 until rows) {
            // Every row gets weight(1f) in the Column, so the rows split the Column's height
            // evenly whatever the cells contain.
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .weight(1f)
            ) {
                for (column in 0 until columns) {
                    // Cells are numbered row by row, e.g. with 3 columns the cell in row 1, column
                    // 2 gets index 1 * 3 + 2 = 5.
                    val index = row * columns + column
                    Box(
                        modifier = Modifier
                            .fillMaxSize()
                            .weight(1f)
                    ) {
                        // An empty cell still gets its weighted Box, so the filled cells in the
                        // last row keep the same width as cells above them, e.g. 5 items in 2
                        // columns leave index 5 as a blank half.
                        if (index < itemCount) {
                            content(index)
                        }
                    }
                }
            }
        }
    }
}
