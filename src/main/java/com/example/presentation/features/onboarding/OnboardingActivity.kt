/*
 * Hosts onboarding in a Hilt entry-point activity whose whole Compose content is the welcome
 * onboarding screen; callers launch it through the companion's intent factory.
 */
package com.example.presentation.features.onboarding

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.compose.setContent
import com.example.presentation.features.onboarding.ver2.WelcomeOnboardingScreen
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class OnboardingActivity : Hilt_OnboardingActivity() {
    companion object {
        /**
         * Builds an explicit intent with no extras or flags.
         */
        fun getIntent(context: Context): Intent {
            return Intent(context, OnboardingActivity::class.java)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContent {
            WelcomeOnboardingScreen()
        }
    }
}
