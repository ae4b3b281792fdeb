package com.example.presentation.features.tutorial.black_version

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.example.presentation.R
import com.example.presentation.internal.TextStylePresets

@Composable
fun WeekBlackTutorial(onClose: () -> Unit) {
    val stepsContent: @Composable ColumnScope.() -> Unit = {
        Text(
            text = stringResource(R.string.tutorial_week),
            modifier = Modifier.padding(24.dp),
            color = Color.White,
            textAlign = TextAlign.Center,
            style = TextStylePresets.menuHeader
        )
    }

    BaseBlackTutorial(
        content = stepsContent,
        onClose = { onClose() },
    )
}
