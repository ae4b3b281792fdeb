/*
 * Draws a list of strings as a draggable 3D sphere of text in a 200 dp box. Drag deltas accumulate
 * into two angles held in remembered state, and each recomposition places every tag on a sphere,
 * turns it by those angles and maps its depth to size, opacity and offset. Tapping a tag passes
 * its text to the optional callback.
 */
package com.example.presentation.views

import androidx.compose.foundation.clickable
import androidx.compose.foundation.gestures.detectDragGestures
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.text.BasicText
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import kotlin.math.acos
import kotlin.math.cos
import kotlin.math.sin
import kotlin.math.sqrt

@Composable
fun TagCloud(tags: List<String>, modifier: Modifier = Modifier, onClick: ((String) -> Unit)? = null) {
    // Angles are in degrees and are never wrapped; the trig below makes any value work.
    var rotationX by remember { mutableStateOf(0f) }
    var rotationY by remember { mutableStateOf(0f) }

    Box(modifier = modifier
        .fillMaxWidth()
        .height(200.dp)
        .pointerInput(Unit) { detectDragGestures { change, dragAmount -> 
            change.consume()
            // Half a degree per dragged pixel; vertical drags feed the horizontal-axis turn below,
            // horizontal drags the vertical-axis turn.
            rotationX += dragAmount.y * 0.5f
            rotationY -= dragAmount.x * 0.5f
        } }, contentAlignment = Alignment.Center
    ) {
        val radius = 400f
        tags.forEachIndexed { i, tag ->
            // Spread the tags evenly over a sphere (golden-angle spiral)
            val phi = acos(1 - (i + 0.5f) * 2f / tags.size)
            val theta = (Math.PI * (1 + sqrt(5.0)) * i).toFloat()
            val x = radius * sin(phi) * cos(theta)
            val y = radius * sin(phi) * sin(theta)
            val z = radius * cos(phi)

            val cosX = cos(Math.toRadians(rotationY.toDouble())).toFloat()
            val sinX = sin(Math.toRadians(rotationY.toDouble())).toFloat()
            val cosY = cos(Math.toRadians(rotationX.toDouble())).toFloat()
            val sinY = sin(Math.toRadians(rotationX.toDouble())).toFloat()

            // Rotate around the vertical axis, then around the horizontal axis
            val px = x * cosX - z * sinX
            val pz1 = x * sinX + z * cosX
            val py = y * cosY - pz1 * sinY
            val pz = y * sinY + pz1 * cosY

            // Depth mapped to 0..1: nearer tags are larger and more opaque
            val scale = (pz + radius) / (2 * radius)
            val alpha = scale
            
            // Offsets are also multiplied by scale, which pulls far tags toward the centre. The
            // font size is scaled as well as the layer, so the two shrink factors compound.
            BasicText(text = tag, modifier = Modifier.graphicsLayer(scaleX = scale, scaleY = scale, alpha = alpha, translationX = px * scale, translationY = py * scale).clickable { onClick?.invoke(tag) }, style = TextStyle(fontSize = (16 * scale).sp))
        }
    }
}
