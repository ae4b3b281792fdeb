/*
 * Onboarding slide drawn as one full-screen column: an animation, the app name and welcome text,
 * then a Next button and a Skip link held at the bottom. It keeps no state, and both taps go
 * straight to the caller's onNext and onSkip.
 */
package com.example.presentation.features.onboarding.ver2

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.example.presentation.R
import com.example.presentation.internal.CommonExtensions
import com.example.presentation.internal.LottieAnims
import com.example.presentation.internal.TextStylePresets
import com.example.presentation.views.LottieImageView
import com.example.presentation.views.buttons.RoundedButton

@Composable
fun WelcomeInfoSlide(
    onNext: () -> Unit,
    onSkip: () -> Unit,
) =
    Column(Modifier
        .fillMaxSize()
        .padding(48.dp), verticalArrangement = Arrangement.Center, horizontalAlignment = Alignment.CenterHorizontally) {
        // Adds to the column's 48dp padding, so the animation starts 96dp below the top edge.
        Spacer(Modifier.height(48.dp))
        LottieImageView(LottieAnims.WORK4, modifier = Modifier.height(256.dp))
        Spacer(Modifier.height(48.dp))
        Text(stringResource(R.string.app_name), modifier = Modifier.padding(bottom = 24.dp),
            textAlign = TextAlign.Center,
            style = TextStylePresets.menuHeader)
        Text(stringResource(R.string.onboarding_welcome_text1), textAlign = TextAlign.Center)
        // This weighted spacer takes all leftover height, so Arrangement.Center has no free space
        // to spread and the button block stays pinned to the bottom.
        Spacer(Modifier
            .fillMaxHeight()
            .weight(1f))
        RoundedButton(stringResource(R.string.Next)) { onNext() }
        Spacer(Modifier.height(14.dp))
        // with(CommonExtensions) brings clickableSimple into scope so this plain text acts as the
        // Skip link.
        Text(stringResource(R.string.Skip), modifier = with(CommonExtensions) { Modifier.clickableSimple { onSkip() } }, style = TextStylePresets.smallDescription)
    }
