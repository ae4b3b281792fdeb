package com.example.presentation.elements

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.material3.DatePicker
import androidx.compose.material3.DatePickerDefaults
import androidx.compose.material3.rememberDatePickerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import com.example.presentation.R
import java.util.Date

@Composable
fun SimpleDayPicker(defaultDate: Date? = null, onChoose: (Date) -> Unit) {
    // Starts with no selection. The default is applied by the effect below after the first
    // composition.
    val dateState = rememberDatePickerState()
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
        modifier = Modifier
    ) {

            DatePicker(
                dateState,
                colors = DatePickerDefaults.colors(
                    containerColor = colorResource(R.color.white),
                    selectedDayContainerColor = colorResource(R.color.red),
                    todayDateBorderColor = colorResource(R.color.yellow)
                )
            )

    }
    // Preselect the given date once
    LaunchedEffect(true) {
        // The preselect is skipped only when no default date is given.
        if (defaultDate?.time != null)
            dateState.selectedDateMillis = defaultDate.time
    }
    // Report a newly picked date that differs from the preselected one
    LaunchedEffect(dateState.selectedDateMillis) {
        val selectedDateMillis = dateState.selectedDateMillis
        // Skips the preselected day, so assigning the default never triggers onChoose. Picking
        // that same day again is not reported either. The state keeps only the start of the day
        // (UTC), so whole days are compared.
        if (selectedDateMillis != null && selectedDateMillis / DAY_MILLIS != defaultDate?.time?.div(DAY_MILLIS))
            onChoose(Date(selectedDateMillis))
    }
}

private const val DAY_MILLIS = 24 * 60 * 60 * 1000L
