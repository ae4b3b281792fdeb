/*
 * Renders one date's goals as a page with two header rows, then either a scrollable list of
 * GoalTreeItem rows or an empty-state prompt. The completed count is worked out from completeDate
 * on every recomposition. The percentage sits in remembered local state that starts at 0.
 * GoalViewModel.getGoalCompletionPercent fills it asynchronously, from the LaunchedEffect keyed on
 * goals and again after each row's delete or change callback. Each callback then calls onRefresh
 * so the caller can pass in a new list.
 */
package com.example.presentation.items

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
import androidx.compose.material.Divider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel

import com.example.presentation.R
import com.example.presentation.internal.CommonExtensions.getString
import com.example.presentation.internal.TextStylePresets
import com.example.presentation.viewmodels.GoalViewModel
import com.norvolio.core_domain.models.Goal
import com.norvolio.core_domain.models.GoalDate

import kotlinx.coroutines.launch

@Composable
fun ItemFramePage(date: GoalDate, goals: List<Goal>, onRefresh: () -> Unit) {

    // Coroutines launched here from row callbacks are bound to this composition and are cancelled
    // once the page leaves it.
    val scope = rememberCoroutineScope()
    val viewModel: GoalViewModel = hiltViewModel()

    // A goal counts as completed only when completeDate is non-null. With 5 goals of which 2 have
    // a date, the second row reads "2/5".
    val completedCount = goals.filter { it.completeDate != null }.size
    // remember has no key, so the value survives recomposition but is not reset when goals
    // changes. It shows 0.0% until the first computation finishes, and a result of 40 is displayed
    // as 40.0% after toFloat.
    val completePercent = remember { mutableStateOf(0f) }


    Column(
        modifier = Modifier
            .padding(start = 24.dp, end = 24.dp)
            .fillMaxSize(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        Divider(
            modifier = Modifier
                .height(0.5.dp)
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
            // weight(1f) gives the title all the width the percentage text leaves, which pushes
            // the percentage to the row's end.
            Text(
                text = date.type.getString(),
                modifier = Modifier.fillMaxWidth().weight(1f),
                style = TextStylePresets.bigHeader
            )

            Text(
                text = "${completePercent.value}%",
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
                text = date.getString(),
                modifier = Modifier.fillMaxWidth().weight(1f),
                style = TextStylePresets.smallDescription
            )

            Text(
                text = "${completedCount}/${goals.size}",
                style = TextStylePresets.smallDescription
            )
        }

        Divider(
            modifier = Modifier
                .height(0.5.dp)
                .fillMaxWidth()
                .background(colorResource(R.color.divider_grey))
        )

        Spacer(modifier = Modifier.height(8.dp))


        // With no goals, the list is replaced by a centred icon and a prompt to write a new one.
        if (goals.isNotEmpty()) {
            LazyColumn(
                modifier = Modifier
                    .padding(horizontal = 0.dp, vertical = 0.dp),
                content = {
                    items(goals.size) { position: Int ->
                        val item = goals[position]

                        GoalTreeItem(
                            goal = item,
                            onDelete = {
                                 scope.launch {
                                     // This reads the goals list captured by the current
                                     // composition, not the one onRefresh may produce. onRefresh
                                     // runs at once without waiting for this coroutine, so if a
                                     // new list arrives the LaunchedEffect below recomputes for
                                     // it.
                                     completePercent.value =
                                         viewModel.getGoalCompletionPercent(goals).toFloat()
                                 }

                                onRefresh()
                            },
                            onChanged = {
                                scope.launch {
                                    // Same recomputation as onDelete, over the list captured by
                                    // this composition.
                                    completePercent.value =
                                        viewModel.getGoalCompletionPercent(goals).toFloat()
                                }

                                onRefresh()
                            },
                        )
                    }
                }
            )
        }
        else {
            Column(
                modifier = Modifier
                    .fillMaxSize(),
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                Image(
                    painter = painterResource(id = R.drawable.task_plus_icon),
                    contentDescription = "",
                    modifier = Modifier
                        .size(128.dp)
                )

                Spacer(modifier = Modifier.height(48.dp))

                Text(
                    text = stringResource(R.string.press_and_write_new),
                    style = TextStylePresets.smallDescription
                )
            }
        }
    }


    // Keyed on goals, so the percent is recomputed whenever a list unequal to the previous one
    // arrives. The work runs in the effect's own scope, so a new key cancels a computation already
    // started.
    LaunchedEffect(goals) {
        // The result is converted with toFloat so both this path and the callbacks store the same
        // Float type shown in the header.
        completePercent.value = viewModel.getGoalCompletionPercent(goals).toFloat()
    }


}
