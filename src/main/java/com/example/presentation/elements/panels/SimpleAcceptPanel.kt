/*
 * Draws a row with a close icon, a centered bold name and a done icon, and reports the user's
 * choice through one callback. Both icons call onAction: close passes false and done passes true,
 * so the caller decides what each outcome does.
 */
package com.example.presentation.elements.panels

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material.icons.filled.Done
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.example.presentation.internal.CommonExtensions.clickableSimple
import com.example.presentation.internal.TextStylePresets

@Composable
fun SimpleAcceptPanel(
	panelName: String,
	onAction: ((Boolean) -> Unit)
) {
	Row(
		modifier = Modifier
			.fillMaxWidth(),
		horizontalArrangement = Arrangement.Start,
		verticalAlignment = Alignment.CenterVertically
	) {
		Icon(
			imageVector = Icons.Default.Close,
			contentDescription = "Close",
			modifier = Modifier
				.size(
					size = 24.dp
				)
				.clickableSimple {
					onAction(false)
				}
		)
		// The name takes all the width between the two icons. Both icons are 24dp wide, so
		// centering the text in that space also centers it in the whole row.
		Text(
			text = panelName,
			modifier = Modifier
				.fillMaxWidth()
				.weight(
					weight = 1f
				),
			textAlign = TextAlign.Center,
			style = TextStylePresets.bold
		)
		Icon(
			imageVector = Icons.Default.Done,
			contentDescription = "Save",
			modifier = Modifier
				.size(
					size = 24.dp
				)
				.clickableSimple {
					onAction(true)
				}
		)
	}
}
