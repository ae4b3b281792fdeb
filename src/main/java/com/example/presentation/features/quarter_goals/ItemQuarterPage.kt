/*
 * Renders one quarter's page of goals: a header with the quarter's name and completion percentage,
 * a line with the quarter's period and a done/total count, then either a scrollable goal list or
 * an empty-state hint. The quarter is picked from the month of the given date, and a goal counts
 * as complete when its completeDate is set. Each list item reports deletions and edits through
 * onRefresh, so the caller owns reloading and recomposes this page with the new goals list.
 */
package com.example.presentation.features.quarter_goals

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.Divider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.example.presentation.R
import com.example.presentation.internal.CommonExtensions
import com.example.presentation.internal.TextStylePresets
import com.example.presentation.items.GoalTreeItem
import com.norvolio.core_domain.enums.QuarterYearType
import com.norvolio.core_domain.models.Goal
import com.norvolio.core_utils.DateUtils
import java.util.Date
import kotlin.math.round

@Composable
fun ItemQuarterPage(
    date: Date,
    goals: List<Goal>,
    onRefresh: () -> Unit,
) {
    // Computed once and shared by the percentage and the done/total text, so the two figures
    // always agree.
    val completedCount = goals.count { it.completeDate != null }

    Column(
        modifier = Modifier
            .padding(14.dp)
            .fillMaxSize()
    ) {
        // This divider and the one after the second row bracket the two header rows, setting them
        // apart from the goal list below.
        Divider(
            modifier = Modifier
                .fillMaxWidth()
                .background(colorResource(R.color.divider_grey))
        )

        Spacer(modifier = Modifier.height(8.dp))

        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 8.dp, vertical = 0.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Takes the remaining width through weight, pushing the percentage text to the row's
            // right edge.
            Text(
                modifier = Modifier
                    .fillMaxWidth()
                    .weight(1f),
                text = with(CommonExtensions) { QuarterYearType.getFromMonth(DateUtils.getMonthFromDate(date)).getName() },
                style = TextStylePresets.bigHeader
            )

            // Without the size check, an empty list would divide 0f by 0 and give NaN, which would
            // show as "NaN%".
            val percentComplete = if (goals.size > 0) completedCount.toFloat() / goals.size else 0f

            // kotlin.math.round on a Float returns a Float, so the text keeps a decimal: with 2 of
            // 3 goals done, 0.6667 * 100 = 66.67 rounds to 67.0 and shows as "67.0%".
            Text(
                text = round(percentComplete * 100).toString() + "%",
                style = TextStylePresets.bigHeader
            )
        }

        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(8.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            Text(
                modifier = Modifier
                    .fillMaxWidth()
                    .weight(1f),
                text = with(CommonExtensions) { QuarterYearType.getFromMonth(DateUtils.getMonthFromDate(date)).periodString() },
                style = TextStylePresets.smallDescription
            )

            // With 2 of 3 goals done this shows "2/3", and with no goals it shows "0/0".
            Text(
                text = completedCount.toString() + "/" + goals.size,
                style = TextStylePresets.smallDescription
            )
        }

        Divider(
            modifier = Modifier
                .fillMaxWidth()
                .background(colorResource(R.color.divider_grey))
        )

        Spacer(modifier = Modifier.height(8.dp))

        // With no goals, the list is replaced by a centered placeholder that fills the rest of the
        // page.
        if (goals.size > 0) {
            LazyColumn(
                modifier = Modifier.padding(horizontal = 0.dp, vertical = 0.dp),
            ) {
                // Both the delete and the change callbacks only call onRefresh, so either reloads
                // the goals.
                items(goals) { goal ->
                    GoalTreeItem(goal = goal, onDelete = { onRefresh() }, onChanged = { onRefresh() })
                }
            }
        } else {
            Column(
                Modifier.fillMaxSize(),
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                Image(
                    painter = painterResource(R.drawable.task_plus_icon),
                    modifier = Modifier.size(128.dp),
                    contentDescription = ""
                )
                Spacer(modifier = Modifier.height(48.dp))
                // Fully qualified because the imported Text is the Material 3 one, while this hint
                // uses the Material Text.
                androidx.compose.material.Text(
                    "Press \"+\" and write down your tasks.",
                    style = TextStylePresets.smallDescription
                )
            }
        }
    }
}
