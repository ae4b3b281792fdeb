package com.example.presentation.features.onboarding

import androidx.annotation.RawRes

/**
 * Content for one onboarding page. graphicID is a raw resource id.
 */
internal data class FeaturesScreenData(
    val headerText: String,
    val bodyText: String,
    @RawRes val graphicID: Int,
)
