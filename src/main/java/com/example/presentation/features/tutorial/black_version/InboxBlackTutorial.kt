/*
 * Shows the inbox tutorial inside BaseBlackTutorial: a white panel with a tag cloud of example
 * goals, a gap, then centred inbox tutorial text. The goal list starts empty and is filled once by
 * a launched effect after the first composition, which redraws the cloud. Closing is passed
 * straight to the caller's onClose.
 */
package com.example.presentation.features.tutorial.black_version

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

import com.example.presentation.R
import com.example.presentation.internal.Info
import com.example.presentation.internal.TextStylePresets
import com.example.presentation.views.TagCloud

@Composable
fun InboxBlackTutorial(onClose: () -> Unit) {
    // Kept in remembered state so the list survives recomposition and the assignment in the effect
    // below triggers a redraw; until then TagCloud gets an empty list.
    var goalsExamples by remember {
        mutableStateOf(emptyList<String>())
    }

    BaseBlackTutorial(
        content = {
            Column(
                modifier = Modifier
                    .fillMaxSize(),
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // White background and 24dp padding set the cloud apart from the rest of the
                // tutorial; tags line up from the top-start corner.
                Column(
                    modifier = Modifier
                        .fillMaxWidth()
                        .background(Color.White)
                        .padding(24.dp),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {
                    TagCloud(goalsExamples)
                }

                Spacer(modifier = Modifier.height(24.dp))

                Text(
                    text = stringResource(id = R.string.tutorial_inbox),
                    modifier = Modifier.padding(24.dp),
                    color = Color.White,
                    textAlign = TextAlign.Center,
                    style = TextStylePresets.menuHeader,
                )
            }
        },
        onClose = { onClose() }
    )

    // Keyed on a constant, so this runs once when the composable enters composition and is not
    // restarted on recomposition.
    LaunchedEffect(true) {
        // Replacing the state value makes TagCloud recompose with the loaded goals.
        goalsExamples = Info.exampleGoals.getAllGoals()
    }
}
