/*
 * Shows the week tutorial text inside the shared black tutorial frame and passes close requests on
 * to the caller.
 */
package com.example.presentation.features.tutorial.black_version

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import com.example.presentation.R

@Composable
fun WeekBlackTutorial(onClose: () -> Unit) {
    // The content runs in the frame's ColumnScope, so it is laid out as part of that column.
    val stepsContent: @Composable ColumnScope.() -> Unit = {
        TutorialText(R.string.tutorial_week)
    }

    BaseBlackTutorial(
        content = stepsContent,
        onClose = { onClose() },
    )
}
