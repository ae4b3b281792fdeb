/*
 * Shows a two-column grid with one cell per year period, each giving its completed-goal
 * percentage, count and goal list. The view model's yearGoals LiveData feeds the grid. Loads start
 * from the LaunchedEffect at the end and again from each cell's YearQuarterBlock callback, both
 * calling showYearGoals(currentYear). Each cell counts a goal as completed when its completeDate
 * is non-null.
 */
package com.example.presentation.features.year_goals

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material.Divider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.hilt.navigation.compose.hiltViewModel
import com.example.presentation.R
import com.example.presentation.elements.NonlazyGrid
import com.example.presentation.internal.CommonExtensions
import com.example.presentation.internal.TextStylePresets
import kotlin.math.round

@Composable
fun GoalsByYearsView(
    currentYear: Int,
    key: Int
) {
    // One view model instance serves both the grid cells and the load effect, so a reload from any
    // cell refreshes the whole grid.
    val viewModel: YearGoalsViewModel = hiltViewModel()
    // Starts as an empty list, so the grid has no cells until the LiveData first emits.
    val yearPeriods by viewModel.yearGoals.observeAsState(initial = listOf())

    Column(modifier = Modifier.fillMaxSize()) {
        // The cell lambda receives an index into yearPeriods; the weight lets the grid take the
        // Column's remaining height.
        NonlazyGrid(
            columns = 2,
            itemCount = yearPeriods.size,
            modifier = Modifier
                .fillMaxSize()
                .weight(1f)
                .padding(horizontal = 24.dp, vertical = 0.dp)
        ) { index ->

            val period = yearPeriods[index]
            // Both the percentage and the "done/total" label derive from this list.
            val completedGoals = period.goals.filter { s -> s.completeDate !=  null}
            Box(
                modifier = Modifier
                    .fillMaxSize()
                    .weight(1f)
            ) {
                // Top hairline on every cell, which separates grid rows.
                Divider(
                    modifier = Modifier
                        .height(0.5.dp)
                        .fillMaxWidth()
                        .background(colorResource(R.color.divider_grey))
                )
                // Vertical separator only after the left column of the grid
                if (index % 2 == 0) {
                    // Drawn on the cell's right edge; with two columns, even indices are the left
                    // cells.
                    Divider(
                        modifier = Modifier
                            .fillMaxHeight()
                            .width(.5.dp)
                            .background(colorResource(id = R.color.divider_grey))
                            .align(Alignment.CenterEnd)
                            .padding(top = 64.dp)
                    )
                }

                Column(modifier = Modifier.padding(14.dp)) {
                    Row(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(top = 8.dp, bottom = 4.dp)
                    ) {
                        Text(
                            text = with(CommonExtensions) { period.quarter.quarter.getName() },
                            modifier = Modifier
                                .fillMaxWidth()
                                .weight(1f),
                            fontSize = 16.sp,
                            style = TextStylePresets.bold
                        )
                        // The empty check returns 0 before dividing, so a period with no completed
                        // goals never reaches a division. For example, 3 completed of 4 gives 0.75
                        // × 100 = 75.
                        val percent = (if (completedGoals.isNotEmpty()) completedGoals.size / period.goals.size.toFloat() else 0F) * 100
                        // round keeps the Float type, so 75 shows as "75.0%" and 2 of 3 (66.67)
                        // shows as "67.0%".
                        Text(text = "${round(percent)}%", fontSize = 16.sp, style = TextStylePresets.bold)
                    }

                    Row(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(bottom = 4.dp)
                    ) {
                        Text(
                            text = with(CommonExtensions) { period.quarter.quarter.periodString() },
                            modifier = Modifier
                                .fillMaxWidth()
                                .weight(1f),
                            style = TextStylePresets.smallDescription
                        )
                        Text(
                            text = "${completedGoals.size}/${period.goals.size}",
                            style = TextStylePresets.smallDescription,
                        )
                    }
                    Divider(
                        modifier = Modifier
                            .height(0.5.dp)
                            .fillMaxWidth()
                            .background(colorResource(R.color.divider_grey))
                    )
                    Spacer(modifier = Modifier
                        .height(4.dp))

                    // When goals change inside the block, the callback reloads the current year's
                    // goals.
                    YearQuarterBlock(period.goals) {
                        println("Now year goals changed")
                        viewModel.showYearGoals(currentYear)
                    }
                }
            }
        }
    }
    // Runs on first composition and again whenever key or currentYear changes, so a caller can
    // force a reload by changing key alone.
    LaunchedEffect(key1 = key, key2 = currentYear) {
        viewModel.showYearGoals(currentYear)
    }
}
