/*
 * Shows the month tutorial text inside BaseBlackTutorial and passes closing to the caller's
 * onClose callback.
 */
package com.example.presentation.features.tutorial.black_version

import androidx.compose.runtime.Composable
import com.example.presentation.R

@Composable
fun MonthBlackTutorial(onClose: () -> Unit) {
    BaseBlackTutorial(
        content = {
            TutorialText(R.string.tutorial_month)
        },
        onClose = { onClose() }
    )
}
