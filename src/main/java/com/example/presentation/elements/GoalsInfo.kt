/*
 * Draws a stateless, full-width header block from top to bottom: a grey rule, a gap, the title, a
 * row with the description on the left and a completed/total count on the right, a second rule,
 * and a gap. The caller computes the count pair, and the block only prints it.
 */
package com.example.presentation.elements

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Divider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.dp
import com.example.presentation.R
import com.example.presentation.internal.TextStylePresets

/**
 * Header of a list of goals: a title, a line under it, and how many of the goals are done, given
 * as (completed, total), e.g. Pair(2, 5) shows "2/5".
 */
@Composable
fun GoalsInfo(
    title: String,
    description: String,
    completedAndTotal: Pair<Int, Int>
) {
    Column(modifier = Modifier.fillMaxWidth()) {
        // The rule is 0.5 dp high and full width, with divider_grey painted as its background.
        Divider(
            modifier = Modifier
                .height(0.5.dp)
                .fillMaxWidth()
                .background(colorResource(R.color.divider_grey))
        )

        // An 8 dp gap separates the top rule from the title.
        Spacer(modifier = Modifier.height(8.dp))

        Text(
            text = title,
            modifier = Modifier.padding(horizontal = 8.dp, vertical = 0.dp),
            style = TextStylePresets.bigHeader
        )

        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(8.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Row measures the unweighted count first, and weight(1f) gives the description the
            // width that is left, so a long description wraps instead of pushing the count out of
            // the row.
            Text(
                text = description,
                modifier = Modifier
                    .fillMaxWidth()
                    .weight(1f),
                style = TextStylePresets.smallDescription
            )

            // Both numbers are printed as they are, with no formatting, e.g. Pair(0, 0) shows
            // "0/0" and Pair(12, 3) shows "12/3".
            Text(
                text = "${completedAndTotal.first}/${completedAndTotal.second}",
                style = TextStylePresets.smallDescription
            )
        }

        // A second rule closes the block, and the 8 dp spacer after it keeps the caller's next
        // element off the line.
        Divider(
            modifier = Modifier
                .height(0.5.dp)
                .fillMaxWidth()
                .background(colorResource(R.color.divider_grey))
        )

        Spacer(modifier = Modifier.height(8.dp))
    }
}
