/*
 * Provides the frame shared by the dark tutorials. BaseBlackTutorial opens a full-width Dialog
 * filled with a black layer at 85% opacity, puts a close icon at the top end and places the
 * caller's content in a centred column below it. TutorialText is the matching white, centred text
 * in the menu-header style with 24dp padding.
 */
package com.example.presentation.features.tutorial.black_version

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import com.example.presentation.internal.CommonExtensions.clickableSimple
import com.example.presentation.internal.TextStylePresets

/**
 * Shows content on a dark full-screen layer above the screen; a tap anywhere, or back, closes it.
 */
@Composable
fun BaseBlackTutorial(content: @Composable ColumnScope.() -> Unit, onClose: () -> Unit) {
  // usePlatformDefaultWidth = false lets the dialog span the whole screen instead of the
  // platform's narrower dialog width. Back presses and outside taps reach onClose through
  // onDismissRequest.
  Dialog(onDismissRequest = onClose, properties = DialogProperties(usePlatformDefaultWidth = false)) {
    // The tap handler covers the whole layer, so a tap on the content closes it too.
    Column(
      modifier = Modifier
        .fillMaxSize()
        .background(Color.Black.copy(alpha = 0.85f))
        .clickableSimple { onClose() },
      horizontalAlignment = Alignment.End
    ) {
      // The icon has no click handler of its own. Tapping it closes the layer only through the
      // column's handler.
      Icon(Icons.Default.Close, contentDescription = "Close", tint = Color.White, modifier = Modifier.padding(24.dp).size(24.dp))
      // content runs in this column's ColumnScope, so lambdas such as yearTutorialContent can use
      // column-only modifiers like weight.
      Column(modifier = Modifier.fillMaxSize(), horizontalAlignment = Alignment.CenterHorizontally, content = content)
    }
  }
}

/**
 * A tutorial's text, white on the dark layer.
 */
@Composable
internal fun TutorialText(id: Int) =
  Text(stringResource(id), Modifier.padding(24.dp), Color.White, textAlign = TextAlign.Center, style = TextStylePresets.menuHeader)
