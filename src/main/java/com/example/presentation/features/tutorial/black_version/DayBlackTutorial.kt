/*
 * Renders a tutorial screen inside BaseBlackTutorial: a white rounded card holding a quote, an
 * arrow icon, and the R.string.tutorial_day text. The quote lives in remembered state that starts
 * as two empty strings, so the card first composes blank. A one-time effect then reads the stored
 * quotes and, if any exist, puts the first into that state, which triggers recomposition. The
 * second lambda passed to BaseBlackTutorial only forwards to onClose.
 */
package com.example.presentation.features.tutorial.black_version

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.example.presentation.R
import com.example.presentation.internal.Info
import com.example.presentation.internal.TextStylePresets

@Composable
fun DayBlackTutorial(onClose: () -> Unit) {
  // remember keeps this state across recompositions; without it each recomposition would reset the
  // quote to empty strings.
  val quote = remember {
    mutableStateOf(Pair("", ""))
  }

  BaseBlackTutorial({
    Column(modifier = Modifier.fillMaxSize(), horizontalAlignment = Alignment.CenterHorizontally) {
      Spacer(Modifier.height(32.dp))

      // Padding before background insets the white card 24.dp from the screen edges, and the
      // padding after it insets the text 24.dp inside the card.
      Column(modifier = Modifier
        .fillMaxWidth()
        .padding(24.dp)
        .background(
          color = Color.White,
          shape = RoundedCornerShape(24.dp)
        )
        .padding(24.dp), horizontalAlignment = Alignment.Start) {

        Text(
          text = quote.value.first,
          modifier = Modifier.fillMaxWidth(),
          color = Color.Black,
          textAlign = TextAlign.Center,
          style = TextStylePresets.descriptionNormal,
        )

        // No color is set here, so it comes from the smallDescription style or the Text default
        // rather than the explicit black above.
        Text(
          text = quote.value.second,
          modifier = Modifier.fillMaxWidth(),
          textAlign = TextAlign.End,
          style = TextStylePresets.smallDescription,
        )
      }

      // contentDescription is null, so accessibility services treat the icon as decorative;
      // rotate(-90f) turns the drawable a quarter turn counterclockwise.
      Icon(
        painter = painterResource(id = R.drawable.arrow_right_long),
        contentDescription = null, modifier = Modifier
          .width(64.dp)
          .height(64.dp)
          .rotate(-90f),
        tint = Color.White
      )

      Text(
        text = stringResource(R.string.tutorial_day), modifier = Modifier.padding(24.dp),
        color = Color.White,
        textAlign = TextAlign.Center,
        style = TextStylePresets.menuHeader,
      )
    }
  }) {
    onClose()
  }

  // Show the first stored quote, if any
  LaunchedEffect(true) {
    // The constant key means this effect starts once when the composable enters composition and is
    // not restarted by recomposition.
    val quotes = Info.famousQuotes.getAllQuotes()
    // Checking the size avoids an IndexOutOfBoundsException on an empty list, which leaves the
    // blank placeholder shown.
    if (quotes.size > 0) quote.value = quotes[0]
  }
}
