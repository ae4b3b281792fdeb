package com.example.presentation.features.tutorial.black_version

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable

@Composable
fun YearBlackTutorial(onClose: () -> Unit) {
    val stepsContent: @Composable ColumnScope.() -> Unit = {}

    // The close callback's argument is dropped, so the caller learns only that the tutorial was
    // closed.
    BaseBlackTutorial(
        stepsContent = stepsContent,
        onClose = { _ -> onClose() },
    )
}
