/*
 * Shows one button that opens a modal date picker. A remembered flag decides whether the dialog is
 * composed. The button sets it true, and the lambda handed to the dialog sets it false, which
 * drops the dialog on the next recomposition.
 */
package com.example.presentation.features.test

import android.annotation.SuppressLint
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.material3.Button
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp
import com.example.presentation.dialogs.ModalDatePicker

@SuppressLint("UnrememberedMutableState")
@Composable
fun TestScreen() {

    // The flag is wrapped in remember so it survives recomposition. A plain mutableStateOf here
    // would reset to false each time the screen recomposes, and the dialog could not stay open.
    var showDatePicker by remember {
        mutableStateOf(false)
    }

    if(showDatePicker) ModalDatePicker(){ showDatePicker = false }

    Column(
        modifier = Modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {

        Button(onClick = { showDatePicker = true }) {
            Text(
                text = "Показать диалог выбора даты",
                style = TextStyle(
                    fontSize = 16.sp,
                    fontFamily = FontFamily.Serif,
                    fontWeight = FontWeight.Bold
                )
            )
        }

    }
}
