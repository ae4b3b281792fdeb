/*
 * Displays yearTutorialContent in the shared black tutorial frame and forwards close requests.
 */
package com.example.presentation.features.tutorial.black_version

import androidx.compose.runtime.Composable

@Composable
fun YearBlackTutorial(onClose: () -> Unit) {
    BaseBlackTutorial(
        content = yearTutorialContent,
        onClose = { onClose() },
    )
}
