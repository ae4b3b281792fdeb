/*
 * Renders a full-size column with the common-goals top menu stacked above the goals list, and logs
 * an analytics event when the screen opens.
 */
package com.example.presentation.features.common_goals

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import com.example.presentation.internal.Info
import com.norvolio.domain.enums.DefaultEvent

@Composable
fun CommonGoalsScreen(
    onClickMain: () -> Unit
) {
    // Logged once when the screen opens, not again on each recomposition.
    LaunchedEffect(true) { Info.analytics.logEvent(DefaultEvent.INBOX_SCREEN_OPENED.toString()) }
    Column(
        modifier = Modifier
            .fillMaxSize(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Declared first so the top-arranged column draws it above the list; it receives
        // onClickMain unchanged, the caller's only input to this screen.
        CommonGoalsTopMenu(onClickMain)
        CommonGoalsListScreen()
    }
}
