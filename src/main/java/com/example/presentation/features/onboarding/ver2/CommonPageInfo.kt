/*
 * Groups a goal type with a string resource ID and two ready-made strings into one immutable
 * value.
 */
package com.example.presentation.features.onboarding.ver2

import androidx.annotation.StringRes
import com.norvolio.core_domain.enums.GoalType

internal data class CommonPageInfo(
    val goalType: GoalType,
    @StringRes val headerTextID: Int,
    val dateText: String,
    val hintText: String
)
