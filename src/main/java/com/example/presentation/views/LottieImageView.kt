/*
 * Shows a looping Lottie animation loaded from a raw resource, centered inside a Box that takes
 * the caller's modifier.
 */
package com.example.presentation.views

import androidx.annotation.RawRes
import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.LottieConstants
import com.airbnb.lottie.compose.rememberLottieComposition

@Composable
fun LottieImageView(@RawRes resId: Int , modifier: Modifier = Modifier) {
    // The composition loads asynchronously and stays null until it is parsed, so nothing is drawn
    // before then. It is keyed on resId, so passing a different id triggers a reload.
    val composition by rememberLottieComposition(LottieCompositionSpec.RawRes(resId))
    Box (modifier, contentAlignment = Alignment.Center){
        LottieAnimation(
            composition = composition,
            iterations = LottieConstants.IterateForever,
            outlineMasksAndMattes = true,
        )
    }
}
