/*
 * Shows a horizontally scrolling strip of days with weekday labels. It starts with six
 * month-length blocks counted from the current day and adds one more block at either end as the
 * user nears an edge. The list's first visible index drives two effects: one reports that index's
 * date to the caller and extends the shared dates state, and the other snaps the strip to a
 * multiple of seven once scrolling stops. Tapping a day only calls onDateChosen. The red highlight
 * comes from defaultDate, so the caller must pass the chosen date back for the highlight to move.
 */
package com.example.presentation.features.day_goals

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.example.presentation.R
import com.norvolio.core_utils.DateUtils
import java.util.Calendar
import java.util.Date
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.launch

@Composable
fun HorizontalWeekCalendar(
    defaultDate: Date,
    onDateChosen: (date: Date) -> Unit,
    onCurrentVisibleDate: ((Date) -> Unit)? = null
) {
    // The order starts at Monday so it matches the index formula applied to each item below.
    val weekDays = listOf("Mon", "Tue", "Wed", "Thu", "Fri", "Sat", "Sun")
    // Held in remembered state so the list survives recomposition, and each reassignment of
    // dates.value makes the LazyRow show the new entries.
    val dates = remember { mutableStateOf(generateDatesForMultipleMonths(6, Date(), true)) } // Primeiros 6 meses
    val today = Date()
    // If no entry falls on today, the strip starts at index 0.
    val currentDateIndex = dates.value.indexOfFirst { DateUtils.isSameDay(it, today) }.takeIf { it >= 0 } ?: 0

    val listState = rememberLazyListState()
    val coroutineScope = rememberCoroutineScope()

    // Keyed on Unit, so it runs once on first composition and jumps to today without animation.
    LaunchedEffect(Unit) {
        coroutineScope.launch {
            listState.scrollToItem(currentDateIndex)
        }
    }

    // Carregar mais datas dinamicamente
    LaunchedEffect(listState) {
        // Each new first visible index is handled once. Growing the list reassigns dates.value,
        // which recomposes the row with the extra entries.
        snapshotFlow { listState.firstVisibleItemIndex }
            .distinctUntilChanged()
            .collect { firstVisibleItem ->
                onCurrentVisibleDate?.invoke(dates.value[firstVisibleItem])
                // Appends once the first visible item is within 14 entries of the end. With 180
                // entries, any index from 166 up starts a one-month block from the day after the
                // last date.
                if (firstVisibleItem >= dates.value.size - 14) {
                    coroutineScope.launch {
                        // Adicionar mais um mês ao final
                        val newDates = generateDatesForMultipleMonths(1, DateUtils.changeDaysInDate(dates.value.last(), 1), true)
                        dates.value = dates.value + newDates
                    }
                }
                if (firstVisibleItem <= 7) { // Carregar mais datas para trás
                    val previousSize = dates.value.size

                    coroutineScope.launch {
                        // Adicionar mais um mês ao início
                        val newDates = generateDatesForMultipleMonths(1, dates.value.first(), false)
                        dates.value = newDates + dates.value
                        coroutineScope.launch {
                            // Prepending shifts every old entry right by newDates.size. Scrolling
                            // to firstVisibleItem plus that size keeps the same day in view: first
                            // visible 5 with 31 new dates gives index 36. That index is above 7,
                            // so the collector does not prepend again.
                            listState.scrollToItem(firstVisibleItem + newDates.size)
                        }
                    }
                }
            }
    }

    // Reacts only to transitions into the not-scrolling state, so the snap runs once per gesture
    // or fling.
    LaunchedEffect(listState) {
        snapshotFlow { listState.isScrollInProgress }
            .distinctUntilChanged()
            .filter { !it } // Wait for scrolling to stop
            .collect {
                val firstVisibleItemIndex = listState.firstVisibleItemIndex
                // For first visible index 17, the offset is 3, and the strip animates back to 14.
                // Groups of seven are counted from index 0, so they line up relative to the list's
                // first date and not to Mondays.
                val offset = firstVisibleItemIndex % 7
                val correctionIndex = firstVisibleItemIndex - offset

                if (offset != 0) {
                    coroutineScope.launch {
                        listState.animateScrollToItem(correctionIndex)
                    }
                }
            }
    }

    Column(modifier = Modifier
        .fillMaxWidth()
        .padding(16.dp)) {
        LazyRow(
            modifier = Modifier.fillMaxWidth(),
            state = listState,
            horizontalArrangement = Arrangement.spacedBy(8.dp)
        ) {
            // Calendar.DAY_OF_WEEK plus 5, mod 7, gives the label index. Sunday (1) maps to 6,
            // "Sun", and Monday (2) maps to 0, "Mon".
            items(dates.value.size) { index ->
                val date = dates.value[index]
                // Calendar counts Sunday as 1 and Monday as 2, so Monday takes the first label.
                val weekDay = weekDays[(Calendar.getInstance().apply { time = date }.get(Calendar.DAY_OF_WEEK) + 5) % 7]

                Column(
                    modifier = Modifier
                        .weight(1f)
                        .padding(horizontal = 4.dp),
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    Text(text = weekDay, textAlign = TextAlign.Center)
                    Spacer(modifier = Modifier.height(8.dp))
                    // The selected style takes priority, so a selected today shows red. Today
                    // alone shows DEFAULT, and every other day shows NONE.
                    DateItem(
                        date = DateUtils.getDayOfMonth(date).toString(),
                        type = if (DateUtils.isSameDay(defaultDate, date)) SelectDateType.SELECTED else if (DateUtils.isSameDay(today, date)) SelectDateType.DEFAULT else SelectDateType.NONE
                        ,  onClick = {
                            onDateChosen(date)
                        }
                    )
                }
            }
        }
    }
}

/**
 * Builds consecutive days by stepping a Calendar one day at a time. When monthsToAdd is 0 nothing
 * is added and the list is empty.
 */
private fun generateDatesForMultipleMonths(
    monthsToAdd: Int,
    startDate: Date = Date(),
    addToEnd: Boolean = true
): List<Date> {
    val calendar = Calendar.getInstance()
    calendar.time = startDate

    val dates = mutableListOf<Date>()
    // Moving back first lets the loop below walk forward toward startDate.
    if (!addToEnd) {
        // Voltar `monthsToAdd` meses se eu quero adicionar datas passadas
        calendar.add(Calendar.MONTH, -monthsToAdd)
    }

    repeat(monthsToAdd) {
        // Appending, this is the length of the month the calendar is in now, so each block runs
        // one month length from the start day. From the 20th of a 31-day month it covers the 20th
        // up to the 19th of the next month. Prepending, the block runs up to the day before
        // startDate.
        val days = if (addToEnd) calendar.getActualMaximum(Calendar.DAY_OF_MONTH)
            else DateUtils.getDaysBetweenDates(startDate, calendar.time)
        repeat(days) {
            // Calendar.getTime returns a new Date each call, so later calendar.add calls do not
            // change entries already stored.
            dates.add(calendar.time)
            calendar.add(Calendar.DAY_OF_MONTH, 1) // Avançar para o próximo dia
        }
    }

    return dates
}

/**
 * Draws a 40dp circle whose fill and text colour come from the type. The click uses no indication,
 * so there is no ripple on tap.
 */
@Composable
private fun DateItem(date: String, type: SelectDateType = SelectDateType.NONE, onClick: () -> Unit) {
    val modifier = Modifier
        .size(40.dp)
        .background(when (type) {
            SelectDateType.NONE -> colorResource(id = R.color.white_bg)
            SelectDateType.DEFAULT -> colorResource(id = R.color.white)
            SelectDateType.SELECTED -> colorResource(id = R.color.red)
        }, shape = CircleShape)
        .clickable(
            interactionSource = remember { MutableInteractionSource() },
            indication = null,
            onClick = { onClick() }
        )

    Box(
        modifier = modifier,
        contentAlignment = Alignment.Center
    ) {
        Text(
            text = date,
            color = when (type) {
                SelectDateType.NONE -> colorResource(R.color.black)
                SelectDateType.DEFAULT -> colorResource(R.color.red)
                SelectDateType.SELECTED -> colorResource(id = R.color.white)
            }
        )
    }
}
