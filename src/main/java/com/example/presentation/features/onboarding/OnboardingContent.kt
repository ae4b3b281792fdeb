/*
 * Wraps the welcome onboarding screen in a composable lambda that can be passed as content.
 */
package com.example.presentation.features.onboarding

import androidx.compose.runtime.Composable
import com.example.presentation.features.onboarding.ver2.WelcomeOnboardingScreen

val onboardingContent: @Composable () -> Unit = {
    WelcomeOnboardingScreen()
}
