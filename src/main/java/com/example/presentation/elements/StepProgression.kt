/*
 * Draws a centered row of tappable rounded bars, one per step, where the bar whose index equals
 * selectedStep animates wide in the selected color. A tap reports its step index through
 * onStepSelected, and the caller must pass that index back as selectedStep for the highlight to
 * move.
 */
package com.example.presentation.elements

import androidx.compose.animation.core.animateDpAsState
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.dp

import com.example.presentation.R

@Composable
fun StepProgression(steps: Int = 5, selectedStep: Int, onStepSelected: (Int) -> Unit) {
    // Each bar is twice this height, and the corner radius equals this height, so an 8dp-tall bar
    // gets 4dp radii and fully round ends.
    val height = 4.dp
    val selectedColor = colorResource(id = R.color.red)
    val nonSelectedColor = colorResource(id = R.color.divider_grey)

    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Step indices run from 0, so a selectedStep outside 0 until steps highlights no bar.
        repeat(steps) { step ->
            val isSelected = step == selectedStep
            val targetWidth = if (isSelected) 40.dp else 8.dp
            // The width animates between 8dp and 40dp when the selection changes, and each bar
            // keeps its own animation state.
            val width by animateDpAsState(targetWidth)

            Canvas(modifier = Modifier
                .size(width = width, height = height * 2)
                .clickable { onStepSelected(step) }
            ) {
                drawRoundRect(
                    color = if (isSelected) selectedColor else nonSelectedColor,
                    size = size,
                    cornerRadius = CornerRadius(height.toPx(), height.toPx())
                )
            }
            // This gap also follows the last bar, so the centered content includes a trailing 4dp.
            Spacer(modifier = Modifier.width(4.dp))
        }
    }
}
