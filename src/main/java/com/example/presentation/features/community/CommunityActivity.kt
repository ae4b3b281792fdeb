/*
 * Hosts the community screen by setting the activity's Compose content to CommunityScreen on
 * creation; it holds no state.
 */
package com.example.presentation.features.community

import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent

class CommunityActivity : ComponentActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContent {
            CommunityScreen()
        }
    }
}
