/*
 * Shows a Material 3 date picker inside a dialog and reports the result through one callback: a
 * Date when OK is tapped with a day selected, or null on Cancel or dismissal. One picker state,
 * seeded from the given date, is shared by the DatePicker and the OK action, which reads the
 * selection only at click time. No visibility state is kept here, so closing the dialog is left to
 * the handler of onChoose.
 */
package com.example.presentation.dialogs

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.Row
import androidx.compose.material3.DatePicker
import androidx.compose.material3.DatePickerDefaults
import androidx.compose.material3.DatePickerDialog
import androidx.compose.material3.Text
import androidx.compose.material3.rememberDatePickerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.dp
import com.example.presentation.R
import com.example.presentation.internal.TextStylePresets
import java.util.Date

/**
 * The picker state is remembered, so a later change to date does not move the selection while this
 * stays in composition.
 */
@Composable
fun ModalDatePicker(date: Date = Date(), onChoose: (Date?) -> Unit) {
    // The given date starts selected and shown, so OK reports it until another day is tapped.
    val dateState = rememberDatePickerState(initialSelectedDateMillis = date.time)

    // Keyed on onChoose so a new callback from the caller replaces the stale lambda; back presses
    // and outside taps arrive here.
    val onDismiss = remember<() -> Unit>(onChoose) {
        {
            onChoose(null)
        }
    }

    val confirmButton: @Composable () -> Unit = {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(8.dp),
            horizontalArrangement = Arrangement.End,
            verticalAlignment = Alignment.Top
        ) {
            // Nothing is reported until a day has been selected
            val onOk = remember<() -> Unit>(dateState, onChoose) {
                {
                    // The picker reports the start of the picked day in UTC, so the time of day
                    // from the initial date is not carried over.
                    dateState.selectedDateMillis?.let { onChoose(Date(it)) }
                }
            }

            Text(
                text = "OK",
                modifier = Modifier
                    .clickable(onClick = onOk),
                style = TextStylePresets.bold
            )
        }
    }

    val dismissButton: @Composable () -> Unit = {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(8.dp),
            horizontalArrangement = Arrangement.End,
            verticalAlignment = Alignment.Top
        ) {
            // Cancel reports null exactly like a dismissal, so the caller cannot tell the two
            // apart.
            val onCancel = remember<() -> Unit>(onChoose) {
                {
                    onChoose(null)
                }
            }

            Text(
                text = "Cancel",
                modifier = Modifier
                    .clickable(onClick = onCancel),
                style = TextStylePresets.bold
            )
        }
    }

    // These colors style the dialog container around the picker.
    val colors = DatePickerDefaults.colors(
        containerColor = colorResource(R.color.white_bg),
        selectedDayContainerColor = colorResource(R.color.red),
        todayDateBorderColor = colorResource(R.color.yellow),
    )

    DatePickerDialog(
        onDismissRequest = onDismiss,
        confirmButton = confirmButton,
        dismissButton = dismissButton,
        colors = colors,
    ) {
        // The same values are passed to the inner picker so its surface matches the dialog
        // background.
        val pickerColors = DatePickerDefaults.colors(
            containerColor = colorResource(R.color.white_bg),
            selectedDayContainerColor = colorResource(R.color.red),
            todayDateBorderColor = colorResource(R.color.yellow),
        )

        DatePicker(
            state = dateState,
            modifier = Modifier.fillMaxWidth(),
            colors = pickerColors,
        )
    }
}
