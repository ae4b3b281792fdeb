/*
 * Renders a red floating action button with a white plus icon and forwards taps to the onClick the
 * caller supplies.
 */
package com.example.presentation.elements

import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.FloatingActionButton
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.example.presentation.R

/**
 * The caller's modifier goes only to the button, so its placement comes from outside. The icon
 * keeps a fixed 40dp size and has a null content description, so accessibility services get no
 * label.
 */
@Composable
fun AddGoalFloatingButton(
    modifier: Modifier,
    onClick: () -> Unit,
) {
    FloatingActionButton(
        onClick = { onClick() },
        modifier = modifier,
        shape = RoundedCornerShape(4.dp),
        containerColor = colorResource(R.color.red),
        content = {
            Icon(
                painter = painterResource(R.drawable.ic_plus),
                contentDescription = null,
                modifier = Modifier.size(40.dp),
                tint = Color.White,
            )
        }
    )
}
