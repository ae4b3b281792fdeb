/*
 * Renders one tappable label whose colors show whether it is selected. When selected, a white
 * parallelogram sits behind red text; otherwise the background is transparent and the text is
 * white. The caller owns the selected state and handles taps through onClick, which does nothing
 * when null.
 */
package com.example.presentation.elements

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.dp

import com.example.presentation.R
import com.example.presentation.internal.CommonShapes
import com.example.presentation.internal.TextStylePresets

@Composable
fun SelectedTextColoredElem(
    text: String,
    selected: Boolean = false,
    onClick: (() -> Unit)? = null
) {
    // IntrinsicSize.Max gives the column the widest intrinsic width of its content, so the
    // clickable area fits the padded label instead of filling the parent.
    Column(
        modifier = Modifier
            .width(IntrinsicSize.Max)
            .clickable { onClick?.invoke() },
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Background comes before padding, so the parallelogram also covers the 24 dp by 14 dp
        // margin around the text.
        Box(
            modifier = Modifier
                .background(
                    color = if (selected) Color.White else Color.Transparent,
                    shape = CommonShapes.ParallelogramShape
                )
                .padding(horizontal = 24.dp, vertical = 14.dp),
            contentAlignment = Alignment.TopStart
        ) {
            Text(
                text,
                modifier = Modifier.padding(4.dp),
                color = if (selected) colorResource(R.color.red) else Color.White,
                style = TextStylePresets.bottomMenuStyle
            )
        }
    }
}
