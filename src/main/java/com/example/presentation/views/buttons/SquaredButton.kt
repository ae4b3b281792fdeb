/*
 * Draws a full-width button with 4dp corners and a bold label, calling the caller's callback on
 * each click. Label and background colors are parameters that default to the black and divider
 * grey resources.
 */
package com.example.presentation.views.buttons

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.dp

import com.example.presentation.R
import com.example.presentation.internal.TextStylePresets

@Composable
fun SquaredButton(
    text: String,
    textColor: Color = colorResource(R.color.black),
    backgroundColor: Color = colorResource(R.color.divider_grey),
    modifier: Modifier? = null,
    onClick: () -> Unit,
) {
    Button(
        onClick = { onClick() },
        modifier = modifier ?: Modifier
            .fillMaxWidth()
            .padding(0.dp, 0.dp),
        shape = RoundedCornerShape(4.dp),
        colors = ButtonDefaults.buttonColors(
            backgroundColor = backgroundColor
        ),
    ) {
        Text(
            text = text,
            color = textColor,
            style = TextStylePresets.bold,
        )
    }
}
