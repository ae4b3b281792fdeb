/*
 * Draws one selectable card for a quarter of the year, with the quarter's name and its period text
 * on the left and a round checkbox on the right. The card keeps no selection state of its own. The
 * caller passes checked and receives the opposite value through onChoose, and must pass the new
 * value back in for the border and checkbox to change. A preview renders an unchecked sample.
 */
package com.example.presentation.elements

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.example.presentation.R
import com.example.presentation.internal.CommonExtensions
import com.norvolio.core_domain.enums.QuarterYearType

@Composable
fun QuarterYearElem(quarter: QuarterYearType, checked: Boolean = false, onChoose: (Boolean) -> Unit) {
    Box(modifier = Modifier
        .fillMaxWidth()
        .background(colorResource(id = R.color.white))
        .border(
            BorderStroke(1.dp, if (checked) colorResource(id = R.color.red) else Color.Black),
            shape = RoundedCornerShape(4.dp)
        ),
        contentAlignment = Alignment.TopStart) {
        Row (modifier = Modifier
            .fillMaxWidth()
            .padding(14.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically) {
                // weight(1f) gives the column whatever width the checkbox leaves, which keeps the
                // checkbox at the row's end.
                Column (modifier = Modifier.fillMaxWidth().weight(1f),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start ){
                    Text(quarter.toString())
                    // periodString is an extension declared inside CommonExtensions, so with
                    // brings it into scope for this one call.
                    Text(with(CommonExtensions) { quarter.periodString() })
                }
                // Toggles the current state; the value reported by the checkbox is ignored.
                CircleCheckbox(checked) {
                    onChoose(!checked)
                }
        }
    }
}

@Preview(showBackground = true)
@Composable
fun QuarterYearElemPreview() {
    QuarterYearElem(QuarterYearType.FORTH, false, onChoose = {})
}
