package com.example.presentation.features.tutorial.black_version

import androidx.compose.runtime.Composable

@Composable
fun QuarterBlackTutorial(onClose: () -> Unit) {
    // Content slot is empty, so only BaseBlackTutorial's own rendering appears.
    BaseBlackTutorial(
        content = {

        },
        onClose = { onClose() }
    )
}
