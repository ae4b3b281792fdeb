/*
 * Builds the content for the dark tutorial layer as a ColumnScope lambda, so it can be passed
 * straight to BaseBlackTutorial. It shows a white, centred message from R.string.tutorial_year.
 * Below it is a row holding a left-pointing arrow, a finger icon and a right-pointing arrow, all
 * tinted white and 64dp wide.
 */
package com.example.presentation.features.tutorial.black_version

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

import com.example.presentation.R
import com.example.presentation.internal.TextStylePresets

/**
 * The inner Column fills all available space and centres its content on both axes.
 */
internal val yearTutorialContent: @Composable ColumnScope.() -> Unit = @Composable {
  // Arrangement.Center and Alignment.CenterHorizontally are passed by position as
  // verticalArrangement and horizontalAlignment, Column's second and third parameters.
  Column(
    Modifier.fillMaxSize(),
    Arrangement.Center,
    Alignment.CenterHorizontally
  ) {
    // The same look as TutorialText, written out here with the string resource looked up inline.
    Text(
      text = stringResource(R.string.tutorial_year),
      modifier = Modifier.padding(24.dp),
      color = Color.White,
      textAlign = TextAlign.Center,
      style = TextStylePresets.menuHeader
    )
    // Together with the text's 24dp bottom padding, this leaves a 48dp gap above the icon row.
    Spacer(Modifier.height(24.dp))
    // The row has no width modifier, but its weighted spacers take all the width left in the
    // column, so the row spans the full width. On a 360dp-wide column, the three 64dp icons use
    // 192dp, and each spacer gets (360 - 192) / 2 = 84dp.
    Row(
      horizontalArrangement = Arrangement.Center,
      verticalAlignment = Alignment.CenterVertically
    ) {
      // The same right-pointing arrow drawable is turned 180 degrees to point left. The rotation
      // only affects drawing, so the icon still takes up 64dp of width.
      Icon(
        painter = painterResource(R.drawable.arrow_right_long),
        contentDescription = null,
        modifier = Modifier.width(64.dp).rotate(180F),
        tint = Color.White
      )
      // Both spacers take weight 1F, so they split the row's leftover width equally. That keeps
      // the finger icon centred between the two arrows, which sit at the edges.
      Spacer(Modifier.fillMaxWidth().weight(1F))
      Icon(
        painter = painterResource(R.drawable.finger_icon),
        contentDescription = null,
        modifier = Modifier.size(64.dp),
        tint = Color.White
      )
      Spacer(Modifier.fillMaxWidth().weight(1F))
      // The same drawable without rotation, so this arrow points right.
      Icon(
        painter = painterResource(R.drawable.arrow_right_long),
        contentDescription = null,
        modifier = Modifier.width(64.dp),
        tint = Color.White
      )
    }
  }
}
