/*
 * Shows a year header with left and right arrows that step the displayed year, then one selectable
 * row per quarter type, and reports each tap through a callback. The displayed year and the chosen
 * year-quarter are held as separate Compose states, so paging years never changes the selection on
 * its own. A quarter row is marked only when the displayed year is the chosen year. getQuarters
 * separately builds a flat list of four quarters for each of five consecutive years.
 */
package com.example.presentation.views

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.material.Divider
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.KeyboardArrowLeft
import androidx.compose.material.icons.automirrored.filled.KeyboardArrowRight
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.example.presentation.R
import com.example.presentation.elements.QuarterYearElem
import com.example.presentation.internal.TextStylePresets
import com.norvolio.core_domain.enums.QuarterYearType
import com.norvolio.core_domain.models.YearQuarter

/**
 * initYearQuarter seeds both the displayed year and the current selection, and onChoose receives
 * the new YearQuarter after every quarter tap.
 */
@Composable
fun YearQuartersListView(
    initYearQuarter: YearQuarter,
    onChoose: (yearQuarter: YearQuarter) -> Unit,
) {

    val scroll = rememberScrollState()

    // Because remember has no key, a later initYearQuarter does not reset the displayed year. The
    // arrows change it by one per tap with no bounds.
    val yearState = remember { mutableStateOf(initYearQuarter.year) }

    // +5 year list
    val quartersState = remember {
        mutableStateOf(getQuarters(YearQuarter(2024, QuarterYearType.FIRST)))
    }

    // Keeping the selection apart from yearState lets the user page away and back, and the chosen
    // quarter's mark reappears when its year is shown again.
    val selectState = remember { mutableStateOf(initYearQuarter) }

    Box(
        modifier = Modifier
            .fillMaxWidth()
            .padding(24.dp),
    ) {
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            Row(
                modifier = Modifier.fillMaxWidth(),
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.Start,
            ) {
                Icon(
                    imageVector = Icons.AutoMirrored.Filled.KeyboardArrowLeft,
                    contentDescription = "back",
                    modifier = Modifier
                        .size(64.dp)
                        .padding(14.dp)
                        .clickable {
                            // Writing the state recomposes the header text and every quarter row's
                            // selected check.
                            yearState.value--
                        }
                )
                Text(
                    text = "${yearState.value}",
                    modifier = Modifier
                        .fillMaxWidth()
                        .weight(1f),
                    color = colorResource(R.color.little_grey),
                    textAlign = TextAlign.Center,
                    style = TextStylePresets.menuHeader
                )
                Icon(
                    imageVector = Icons.AutoMirrored.Filled.KeyboardArrowRight,
                    contentDescription = "forward",
                    modifier = Modifier
                        .size(64.dp)
                        .padding(14.dp)
                        .clickable {
                            yearState.value++
                        }
                )
            }

            Spacer(Modifier.height(8.dp))

            Divider(
                Modifier
                    .fillMaxWidth()
                    .height(1.dp)
            )

            Spacer(Modifier.height(8.dp))

            Column(
            ) {
                // There is one row per enum entry, in declaration order.
                QuarterYearType.entries.forEach { type ->
                    val selected =
                        (yearState.value == selectState.value.year && type == selectState.value.quarter)

                    QuarterYearElem(
                        quarter = type,
                        checked = selected,
                        onChoose = remember(type, onChoose) {
                            { _ ->
                                selectState.value = YearQuarter(yearState.value, type)
                                // The state is assigned first, so the callback gets exactly the
                                // value just stored.
                                onChoose(selectState.value)
                            }
                        }
                    )

                    Spacer(Modifier.height(14.dp))
                }
            }
        }
    }
}

/**
 * Only the start year is used, and its quarter is ignored. For start 2024 the result has 20
 * entries, covering 2024 to 2028 with FIRST through FORTH in order for each year.
 */
fun getQuarters(startQuarterYear: YearQuarter): List<YearQuarter> {
    val out = mutableListOf<YearQuarter>()
    // Because until excludes the upper bound, start + 5 gives exactly five years.
    for (y in startQuarterYear.year until startQuarterYear.year + 5) {
        out.add(YearQuarter(y, QuarterYearType.FIRST))
        out.add(YearQuarter(y, QuarterYearType.SECOND))
        out.add(YearQuarter(y, QuarterYearType.THIRD))
        out.add(YearQuarter(y, QuarterYearType.FORTH))
    }
    return out
}
