/*
 * Draws a full-width red button with a white label in the menu header text style, and calls the
 * caller's callback on each click.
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
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.dp

import com.example.presentation.R
import com.example.presentation.internal.TextStylePresets

@Composable
fun RoundedButton(
    text: String,
    modifier: Modifier? = null,
    onClick: () -> Unit,
) {
    // A non-null modifier replaces this whole default chain, so a caller who passes one also loses
    // fillMaxWidth. The zero padding adds no spacing.
    Button(
        onClick = { onClick() },
        modifier = modifier ?: Modifier
            .fillMaxWidth()
            .padding(0.dp, 0.dp),
        shape = RoundedCornerShape(8.dp),
        colors = ButtonDefaults.buttonColors(
            backgroundColor = colorResource(R.color.red)
        ),
    ) {
        // The label's white color is set here directly rather than through the button's colors.
        Text(
            text = text,
            color = colorResource(R.color.white),
            style = TextStylePresets.menuHeader,
        )
    }
}
