/*
 * Draws a full-width top bar on a white surface with a 4dp shadow, holding a back arrow, an 8dp
 * gap and a centered title. Tapping the arrow finishes the hosting activity, so the caller
 * supplies only the title text and no callback.
 */
package com.example.presentation.elements

import android.app.Activity
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Surface
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.example.presentation.R
import com.example.presentation.internal.CommonExtensions.clickableSimple
import com.example.presentation.internal.TextStylePresets

@Composable
fun TopSimplePanel(
	menuText: String
) {
	// Read during composition so the click lambda can capture it. The cast to Activity inside that
	// lambda throws ClassCastException if this context is not itself an Activity.
	val context = LocalContext.current
	Surface(
		modifier = Modifier
			.shadow(
				elevation = 4.dp
			),
		color = colorResource(
			id = R.color.white
		)
	) {
		Row(
			modifier = Modifier
				.fillMaxWidth()
				.padding(
					all = 14.dp
				),
			horizontalArrangement = Arrangement.Start,
			verticalAlignment = Alignment.CenterVertically
		) {
			Icon(
				imageVector = Icons.AutoMirrored.Filled.ArrowBack,
				contentDescription = "Back",
				modifier = Modifier
					.size(
						size = 24.dp
					)
					.clickableSimple {
						(context as Activity).finish()
					}
			)
			Spacer(
				modifier = Modifier
					.size(
						size = 8.dp
					)
			)
			// Weight 1f gives the title only the width left after the 24dp icon and the 8dp
			// spacer. It is centered in that remainder, so its center sits 16dp right of the row's
			// center.
			Text(
				text = menuText,
				modifier = Modifier
					.fillMaxWidth()
					.weight(
						weight = 1f
					),
				textAlign = TextAlign.Center,
				style = TextStylePresets.menuHeader
			)
		}
	}
}
