/*
 * Holds the "Next" button label as a reusable composable: white text in the menu header style.
 */
package com.example.presentation.features.onboarding

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.colorResource
import com.example.presentation.R
import com.example.presentation.internal.TextStylePresets

/**
 * The RowScope receiver lets it fill a Row-scoped content slot, such as a button's.
 */
internal val nextButtonLabel: @Composable RowScope.() -> Unit = {
    Text(
        "Next",
        style = TextStylePresets.menuHeader,
        color = colorResource(R.color.white)
    )
}
