/*
 * Lays out one onboarding page as a vertically centred column inside 48dp padding on every side.
 * From top to bottom it holds a 48dp spacer, a 256dp Lottie animation, another 48dp spacer, the
 * header in the menu-header style, and then the body text, which may shrink to the leftover
 * height.
 */
package com.example.presentation.features.onboarding

import androidx.annotation.RawRes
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
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.example.presentation.internal.TextStylePresets
import com.example.presentation.views.LottieImageView

/**
 * One centred onboarding page: animation, header, then body. graphicID must be a raw resource id
 * for the Lottie animation.
 */
@Composable
fun FeatureScreen(headerText: String, mainText: String, @RawRes graphicID: Int) {
    // Arrangement.Center places the whole stack in the middle of the space left after padding.
    // When the content is shorter than the screen, the gap above the animation is larger than the
    // padding and spacer alone.
    Column(
        modifier = Modifier.fillMaxSize().padding(48.dp),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // This adds to the 48dp column padding, leaving 96dp above the animation.
        Spacer(modifier = Modifier.height(48.dp))
        LottieImageView(graphicID, modifier = Modifier.height(256.dp))
        Spacer(modifier = Modifier.height(48.dp))

        // The header's 24dp bottom padding is the gap to the body. The body's own 24dp bottom
        // padding keeps its last line off the column's bottom edge.
        Text(
            headerText,
            textAlign = TextAlign.Center,
            modifier = Modifier.padding(bottom = 24.dp),
            style = TextStylePresets.menuHeader
        )

        // weight(1f, fill = false) caps the body at the leftover height without forcing it to fill
        // that space. Long text then stays inside the column instead of pushing past the screen.
        Text(
            mainText,
            textAlign = TextAlign.Center,
            modifier = Modifier.padding(bottom = 24.dp).fillMaxHeight().weight(1f, fill = false)
        )
    }
}
