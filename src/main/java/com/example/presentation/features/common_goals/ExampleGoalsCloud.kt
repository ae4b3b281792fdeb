/*
 * Shows example goal titles as a tag cloud that starts empty and fills after a one-time load;
 * tapping a tag logs an analytics event and then passes its title to the caller.
 */
package com.example.presentation.features.common_goals

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember

import com.example.presentation.internal.Info
import com.example.presentation.views.TagCloud
import com.norvolio.domain.enums.DefaultEvent

@Composable
fun ExampleGoalsCloud(onChooseGoal: (exampleGoalTitle: String) -> Unit) {
    // Remembered so recompositions keep the loaded list instead of resetting it to empty.
    val exampleGoalsState = remember {
        mutableStateOf(emptyList<String>())
    }
    TagCloud(
        tags = exampleGoalsState.value,
        onClick = remember (onChooseGoal) { { title: String ->
            Info.analytics.logEvent(DefaultEvent.GOAL_CLOUD_SELECTED.toString())
            onChooseGoal(title)
        } }
    )
    // The constant key means this load runs once when the cloud enters composition, not on each
    // recomposition.
    LaunchedEffect(true) {
        exampleGoalsState.value = Info.exampleGoals.getAllGoals()
    }
}
