/*
 * Draws a progress ring on a Canvas in two passes: first the full background circle, then the
 * progress arc with the same stroke width on top.
 */
package com.example.presentation.elements

import androidx.compose.foundation.Canvas
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.Stroke

/**
 * A ring: the background circle, and over it an arc from the top, clockwise, for the fraction
 * animatedSweep (0..1).
 */
@Composable
fun PartialCircleFill(
    animatedSweep: Float,
    progressColor: Color,
    backgroundArcColor: Color,
    strokeWidth: Float,
    modifier: Modifier = Modifier
) {
    Canvas(modifier) {
        drawArc(backgroundArcColor, 0f, 360f, false, style = Stroke(strokeWidth))
        // Canvas angles start at 3 o'clock, so -90f moves the start to 12 o'clock, e.g. an
        // animatedSweep of 0.25 sweeps 90 degrees and ends at 3 o'clock.
        drawArc(progressColor, -90f, 360f * animatedSweep, false, style = Stroke(strokeWidth))
    }
}
