/*
 * Hilt-enabled activity that records a paywall-opened analytics event, then shows PaywallScreen as
 * its Compose content.
 */
package com.example.presentation.features.paywall

import android.os.Bundle
import androidx.activity.compose.setContent
import com.example.presentation.internal.Info
import com.norvolio.domain.enums.DefaultEvent
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class PaywallActivity : Hilt_PaywallActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Runs on every onCreate, so a recreated activity logs the event again.
        Info.analytics.logEvent(DefaultEvent.PAYWALL_SCREEN_OPENED.toString())

        setContent {
            PaywallScreen()
        }
    }

}
