/*
 * Draws the closing onboarding slide as a column holding an animation, a heading, body text, a
 * start button and a back link. It keeps no state of its own. Both actions go straight to the
 * caller's callbacks, so what starting or going back does is decided by the caller.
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
import com.example.presentation.internal.CommonExtensions.clickableSimple
import com.example.presentation.internal.LottieAnims
import com.example.presentation.internal.TextStylePresets
import com.example.presentation.views.LottieImageView
import com.example.presentation.views.buttons.RoundedButton

@Composable
fun WelcomeEndSlide(onEnd:()->Unit,onBack:()->Unit){
    Column(
        Modifier.fillMaxSize().padding(48.dp),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // The weighted spacer further down takes all free height, which leaves the centred
        // arrangement no room to act. This gap plus the 48dp padding sets how far the animation
        // sits from the top.
        Spacer(Modifier.height(48.dp))
        LottieImageView(
            LottieAnims.GOAL5,
            Modifier.height(256.dp)
        )
        Spacer(Modifier.height(48.dp))
        Text(
            textAlign = TextAlign.Center,
            text = stringResource(R.string.onboarding_welcome_end_head2),
            style = TextStylePresets.menuHeader,
            modifier = Modifier.padding(bottom = 24.dp)
        )
        Text(
            textAlign = TextAlign.Center,
            text = stringResource(R.string.onboarding_welcome_end_text2))
        // Takes all remaining height, which pins the button and the back link to the bottom edge
        // inside the padding.
        Spacer(Modifier.fillMaxHeight().weight(1f))
        RoundedButton(
            stringResource(R.string.Start),
            onClick = { onEnd() }
        )
        Spacer(Modifier.height(14.dp))
        // A text with a click modifier rather than a button; tapping it calls onBack.
        Text(
            text = stringResource(R.string.Back),
            style = TextStylePresets.smallDescription,
            modifier = Modifier.clickableSimple { onBack() }
        )

    }
}
