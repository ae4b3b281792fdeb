/*
 * Shows a goal's date as a clickable row, or a grey "Add Date" prompt when unset. Clicking opens a
 * bottom date picker; a non-null choice is kept locally and sent to the optional callback.
 */
package com.example.presentation.elements

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import com.example.presentation.R
import com.example.presentation.dialogs.BottomDatePicker
import com.example.presentation.internal.CommonExtensions
import com.norvolio.core_domain.models.GoalDate

@Composable
fun GoalDateElem(date: GoalDate? = null, onDateSelected: ((GoalDate) -> Unit)? = null) {
    // Seeded from date only on first composition; a later different date argument does not replace
    // it because remember has no key.
    val selectedDate = remember { mutableStateOf<GoalDate?>(date) }
    val showPicker = remember { mutableStateOf(false) }
    Row(
        modifier = Modifier
            .clickable {
                showPicker.value = true
            }
    ) {
        if (selectedDate.value != null) {
            Text(text = with(CommonExtensions) { selectedDate.value!!.getString() })
        } else {
            Text(
                text = "Add Date",
                color = colorResource(R.color.little_grey)
            )
        }
    }
    if (showPicker.value) {
        // showPicker is cleared before the null check, so cancelling also hides the picker.
        BottomDatePicker(onChoose = { newDate ->
            showPicker.value = false
            if (newDate != null) {
                selectedDate.value = newDate
                onDateSelected?.invoke(newDate)
            }
        })
    }
}
