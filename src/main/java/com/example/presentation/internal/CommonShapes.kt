/*
 * Defines a reusable Compose outline that slants a box into a parallelogram.
 */
package com.example.presentation.internal

import androidx.compose.foundation.shape.GenericShape
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.unit.LayoutDirection

object CommonShapes {
     val ParallelogramShape = GenericShape { size: Size, layoutDirection: LayoutDirection ->
        moveTo(50f, 0f)
        lineTo(size.width, 0f)
        lineTo(size.width - 50, size.height)
        lineTo(0f, size.height)
        close()
    }
}
