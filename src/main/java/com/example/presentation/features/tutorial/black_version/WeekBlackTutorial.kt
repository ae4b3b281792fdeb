package com.example.presentation.features.tutorial.black_version

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable

@Composable
fun WeekBlackTutorial(onClose: () -> Unit) {
    val stepsContent: @Composable ColumnScope.() -> Unit = {}

    BaseBlackTutorial(
        content = stepsContent,
        onClose = { onClose() },
    )
}
