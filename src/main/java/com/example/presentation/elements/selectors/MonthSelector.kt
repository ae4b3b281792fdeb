/*
 * A month picker that shows a year header with back and forward arrows above a scrolling list of
 * localized month names. The year and month live in two remembered states seeded from currentDate
 * on first composition; since remember has no key, a later currentDate does not reset them. The
 * arrows change only the shown year and never call onChoose. Tapping a month stores its index,
 * then getNewDate turns both states into a Date that goes to onChoose.
 */
package com.example.presentation.elements.selectors

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.material.Divider
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.KeyboardArrowLeft
import androidx.compose.material.icons.automirrored.filled.KeyboardArrowRight
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.example.presentation.R
import com.example.presentation.internal.TextStylePresets
import com.norvolio.core_utils.DateUtils
import java.util.Calendar
import java.util.Date

@Composable
fun MonthSelector(
    currentDate : Date,
    onChoose : (Date) -> Unit
){
    // The list position of each name becomes the month index, so this order has to match what
    // getNewDate passes to Calendar.MONTH.
    val localizedMonths = DateUtils.getLocalizedMonths()
    val currentYear = remember {
        mutableStateOf(
            DateUtils.getYearFromDate(currentDate)
        )
    }
    // The list highlights the row whose index equals this value, whatever year is shown, so it has
    // to use the same numbering as the list positions.
    val currentMonth = remember {
        mutableStateOf(
            DateUtils.getMonthFromDate(currentDate)
        )
    }
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            Icon(
                imageVector = Icons.AutoMirrored.Filled.KeyboardArrowLeft,
                contentDescription = "back",
                modifier = Modifier
                    .size(64.dp)
                    .padding(14.dp)
                    .clickable {
                        // The year state has no lower or upper bound, so each tap only shifts the
                        // header and the year used for the next month choice.
                        currentYear.value--
                    }
            )
            Text(
                text = currentYear.value.toString(),
                modifier =
                Modifier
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
                        currentYear.value++
                    }
            )
        }
        Spacer(modifier = Modifier.height(8.dp))
        Divider(modifier = Modifier
            .fillMaxWidth()
            .height(1.dp))
        Spacer(modifier = Modifier.height(8.dp))
        // The weight lets the month list take the height left below the header, so the LazyColumn
        // gets a bounded size to scroll in.
        Column(
            modifier = Modifier
                .weight(1f),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            LazyColumn {
                itemsIndexed(
                    items = localizedMonths
                ) { index, item ->
                    Text(
                        text = item,
                        modifier = Modifier
                            .fillMaxWidth()
                            .clickable {
                                // The month state is set before onChoose runs, so getNewDate reads
                                // the tapped month and the highlight moves to this row on the next
                                // recomposition.
                                currentMonth.value = index
                                onChoose(
                                    getNewDate(
                                        currentYear, currentMonth
                                    )
                                )
                            }
                            .padding(16.dp),
                        color = if (index == currentMonth.value){
                            colorResource(R.color.red)
                        } else{
                            colorResource(R.color.grey)
                        }
                    )
                }
            }
        }
    }
}

// First day of the selected month in the selected year
private fun getNewDate(
    year : MutableState<Int>,
    month : MutableState<Int>
) :Date{
    // The calendar starts at the current moment, and only year, month and day are overwritten, so
    // the returned Date keeps the current time of day.
    val newCalendar = Calendar.getInstance()
    newCalendar.set(Calendar.YEAR, year.value)
    // Calendar months count from 0, so list index 0 becomes Calendar.JANUARY and index 11 becomes
    // Calendar.DECEMBER.
    newCalendar.set(Calendar.MONTH, month.value)
    // Setting day 1 keeps today's day-of-month out of the result, so a short month never rolls
    // over into the next month.
    newCalendar.set(Calendar.DAY_OF_MONTH, 1)
    return newCalendar.time
}
