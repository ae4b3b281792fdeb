/*
 * Shows one week of goals as a single page: a header with the share of goals marked done, the
 * week's date range and a done/total count, then either a scrolling list of goal rows or an
 * empty-state prompt. Completion is counted from the goals list passed in, and the given date is
 * used only to build the range label. The page keeps no state of its own: when a row is deleted or
 * changed it just calls onRefresh, so the caller has to reload and pass a new goals list to update
 * the header and the list.
 */
package com.example.presentation.features.week_goals

import androidx.compose.foundation.background
import androidx.compose.foundation.Image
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
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.example.presentation.R
import com.example.presentation.internal.CommonExtensions
import com.example.presentation.internal.TextStylePresets
import com.norvolio.core_domain.models.Goal
import com.norvolio.core_utils.DateUtils
import java.util.Date

@Composable
fun ItemWeekPage(
    date: Date,
    goals: List<Goal>,
    onRefresh: () -> Unit,
) {
    // A goal counts as done only when its completeDate is non-null. For example, 3 dated goals out
    // of 4 gives 3.
    val weekDoneGoals = goals.filter { it.completeDate != null }.size
    // The size check avoids dividing by zero, so an empty week gets 0f and the header shows 0.0%.
    // With 3 of 4 done, the result is 0.75.
    val weekCompletionPercent = if (goals.size > 0) weekDoneGoals.toFloat() / goals.size else 0f

    Column(
        modifier = Modifier
            .padding(14.dp)
            .fillMaxSize(),
    ) {
        Divider(
            modifier = Modifier
                .fillMaxWidth()
                .background(colorResource(id = R.color.divider_grey)),
        )

        Spacer(modifier = Modifier.height(8.dp))

        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 8.dp, 0.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // The weight(1f) modifier lets this label take all the row width left over, which
            // pushes the percentage text to the right edge.
            Text(
                text = stringResource(id = R.string.Week),
                style = TextStylePresets.bigHeader,
                modifier = Modifier
                    .fillMaxWidth()
                    .weight(1f),
            )

            // Math.rint rounds to the nearest whole number, and converting back to Float keeps one
            // decimal in the text. So 0.75 becomes "75.0%", and 2 of 3 (about 66.67) becomes
            // "67.0%".
            Text(
                text = "${Math.rint((weekCompletionPercent * 100).toDouble()).toFloat()}%",
                style = TextStylePresets.bigHeader,
            )
        }

        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(8.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // Wrapping the call in with(CommonExtensions) brings getString into scope for the
            // result of getWeekStartAndEnd. This label depends only on date, not on the goals.
            Text(
                text = with(CommonExtensions) { DateUtils.getWeekStartAndEnd(date).getString() },
                style = TextStylePresets.smallDescription,
                modifier = Modifier
                    .fillMaxWidth()
                    .weight(1f),
            )

            // Shows the same counts the percentage is built from, for example 3/4.
            Text(
                text = "$weekDoneGoals/${goals.size}",
                style = TextStylePresets.smallDescription,
            )
        }

        Divider(
            modifier = Modifier
                .fillMaxWidth()
                .background(colorResource(id = R.color.divider_grey)),
        )

        Spacer(modifier = Modifier.height(8.dp))

        if (goals.size > 0) {
            LazyColumn(modifier = Modifier.padding(horizontal = 0.dp, vertical = 0.dp)) {
                // Rows are built by index into goals with no key, so each row's identity follows
                // its position in the list.
                items(goals.size) { position ->
                    val goal = goals[position]

                    // Deleting an item and changing it both just ask the caller to refresh. The
                    // page itself keeps no state.
                    ItemWeekGoal(
                        goal = goal,
                        onDelete = { onRefresh() },
                        onChanged = { onRefresh() },
                    )
                }
            }
        } else {
            // Shown only when goals is empty, this fills the rest of the page and centres the icon
            // and hint both ways.
            Column(
                modifier = Modifier.fillMaxSize(),
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                Image(
                    painter = painterResource(id = R.drawable.task_plus_icon),
                    contentDescription = "",
                    modifier = Modifier.size(128.dp),
                )

                Spacer(modifier = Modifier.height(48.dp))

                androidx.compose.material.Text(
                    text = "Press \"+\" and write down your tasks.",
                    style = TextStylePresets.smallDescription,
                )
            }
        }
    }
}
