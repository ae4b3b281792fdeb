/*
 * Shows the notification permission screen and closes it after the system request is answered.
 * onCreate first records in Preferences that the screen was shown, then sets the Compose content.
 * It hands the content the launcher created at construction, so a button in
 * NotificationsAllowScreen can start the request.
 */
package com.example.presentation.features.notifications_allow

import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.activity.result.contract.ActivityResultContracts
import com.example.presentation.internal.Preferences
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class NotificationsAllowActivity : Hilt_NotificationsAllowActivity() {

    // Registered as a property, before the activity is started, as the result API requires. The
    // screen closes once the user has answered, whatever the answer.
    private val requestLauncher =
        registerForActivityResult(ActivityResultContracts.RequestPermission()) {
            finish()
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Marked when the screen opens, so it is not shown again whether the user allows or skips.
        Preferences.isNotifyScreenLaunched = true

        setContent {
            NotificationsAllowScreen(requestLauncher)
        }
    }

}
