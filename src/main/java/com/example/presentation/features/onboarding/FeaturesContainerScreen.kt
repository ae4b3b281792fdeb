/*
 * Shows a four-card onboarding carousel where swipes, the step indicator and the bottom button
 * move between cards, and each move plays a slide-out, slide-in animation. State is split between
 * currentStepIndex, the step being moved to, and lastStepIndex, the card actually drawn. The
 * LaunchedEffect keyed on currentStepIndex is the only place lastStepIndex changes, and it does so
 * midway through the animation while the card is off screen. Every input handler sets
 * isSwipeAnimRun and slideDirection before it changes currentStepIndex, because the effect reads
 * both when it starts. Moving past the last card, or tapping the text link, finishes the hosting
 * Activity.
 */
package com.example.presentation.features.onboarding

import android.app.Activity
import androidx.compose.animation.core.animateIntOffsetAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Button
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.dp
import com.example.presentation.R
import com.example.presentation.elements.StepProgression
import com.example.presentation.internal.CommonExtensions
import com.example.presentation.internal.CommonExtensions.onHorizontalSwipe
import com.example.presentation.internal.LottieAnims
import kotlinx.coroutines.delay

@Composable
fun FeaturesContainerScreen() {
    val context = LocalContext.current
    // Its size bounds the forward checks in the swipe and button handlers and sets the indicator's
    // step count.
    val stepsCards = listOf(
        FeaturesScreenData("12 week year", "The 12 Week Year is a powerful time management system that can help you achieve your goals and objectives in a fraction of the time it would normally take.", LottieAnims.GOAL5),
        FeaturesScreenData("Set your goals for a year", "And then break down big goals into specific, step-by-step tasks. Divide these subtasks into four 12-week quarters of the year.", LottieAnims.GOAL5),
        FeaturesScreenData("Track your performance", "Track progress as a percentage for each 12-week \"mini-year\". This will help you understand where it is worth putting more effort and where you can relax.", LottieAnims.GOAL5),
        FeaturesScreenData("Quick start", "Write 100 goals at once in 15 minutes without filtering. Then, from this list, select no more than 5 of the most important goals for the entire 12-week year. This is your focus.", LottieAnims.GOAL5)
    )

    var currentStepIndex by remember { mutableStateOf(0) }
    // Index of the card being drawn. It trails currentStepIndex until the effect swaps it, so the
    // content never changes while the card is visible.
    var lastStepIndex by remember { mutableStateOf(0) }
    var slideDirection by remember { mutableStateOf(1) } //    1-right, -1 left
    var slideTarget by remember { mutableStateOf(Pair(0, 0)) }
    // Set by a handler when it changes the step and cleared after the effect's last delay. The
    // effect does nothing while it is false, so the first composition at index 0 does not animate.
    var isSwipeAnimRun by remember { mutableStateOf(false) }

    // The target x comes from slideTarget.first and the tween length in ms from
    // slideTarget.second. A duration of 0 makes the offset jump instead of slide.
    val cardOffset = animateIntOffsetAsState(IntOffset(slideTarget.first, 0), tween(slideTarget.second))
    // Runs on each currentStepIndex change. A new change while this is suspended cancels it and
    // starts a fresh run, with the flag still true.
    LaunchedEffect(currentStepIndex) {

        if (!isSwipeAnimRun) {
            return@LaunchedEffect
        }
        // Worked example for a forward swipe with slideDirection -1: the card slides to x -3000
        // over 300 ms.
        slideTarget = Pair(3 * 1000 * slideDirection, 300)
        delay(300)
        // Here -3000 becomes +3000 with duration 0, so the card jumps to the opposite side off
        // screen instead of sliding across the view.
        slideTarget = slideTarget.copy(-slideTarget.first, 0) //swap
        // Lets the zero-length jump take effect before the next target replaces it; otherwise the
        // slide-in could start from the old edge.
        delay(10)
        lastStepIndex = currentStepIndex // show new screen
        // Slides the new card in from +3000 to 0 over 300 ms.
        slideTarget = Pair(0, 300)
        delay(300)
        // Cleared only after the slide-in ends, which lets the button and step clicks through
        // again.
        isSwipeAnimRun = false
    }

    Column(modifier = Modifier.fillMaxSize()) {

        Box(modifier = Modifier
            .fillMaxSize()
            .weight(1f)
            .offset { cardOffset.value }
            .align(Alignment.CenterHorizontally)
            .onHorizontalSwipe({ swipeDirection ->
                if (swipeDirection == CommonExtensions.SwipeDirection.RIGHT) {
                    // A right swipe goes back; on the first card it does nothing.
                    if (currentStepIndex - 1 >= 0) {
                        isSwipeAnimRun = true
                        // The outgoing card leaves toward positive x, to the right.
                        slideDirection = 1
                        currentStepIndex -= 1
                    }
                } else if (swipeDirection == CommonExtensions.SwipeDirection.LEFT) {
                    // A left swipe on the last card (index 3 of 4) finishes the Activity instead
                    // of advancing.
                    if (currentStepIndex + 1 >= stepsCards.size) {
                        (context as Activity).finish()
                    } else {
                        isSwipeAnimRun = true
                        slideDirection = -1
                        currentStepIndex += 1
                    }
                }
            }), contentAlignment = Alignment.TopStart) {

            // Draws lastStepIndex rather than currentStepIndex, so the text and animation change
            // only during the effect's off-screen swap.
            FeatureScreen(stepsCards[lastStepIndex].headerText, stepsCards[lastStepIndex].bodyText, stepsCards[lastStepIndex].graphicID)
        }

        // Receives currentStepIndex, so the indicator moves at once while the card is still
        // sliding.
        StepProgression(
            stepsCards.size, currentStepIndex,
            { clickedStep ->
                // The active step starts no slide, so it must not set the flag either.
                if (!isSwipeAnimRun && clickedStep != currentStepIndex) {
                    isSwipeAnimRun = true
                    // A click on an earlier step sends the card left (-1) and a click on a later
                    // step sends it right (1). For example, clicking 0 from step 2 gives -1.
                    slideDirection = if (clickedStep <= currentStepIndex) -1 else 1
                    currentStepIndex = clickedStep
                }
            })

        Spacer(Modifier.height(8.dp))

        Button(
            onClick = {
                if (isSwipeAnimRun) {
                    // Taps are ignored while an animation runs.
                    return@Button
                }
                if (currentStepIndex + 1 >= stepsCards.size) { //close screen
                    (context as Activity).finish()
                    return@Button
                } else {
                    isSwipeAnimRun = true
                    // Unlike a forward swipe, the button sends the outgoing card right, to +3000.
                    slideDirection = 1
                    currentStepIndex += 1
                }
            },
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 14.dp, vertical = 0.dp),
            shape = RoundedCornerShape(8.dp),
            colors = ButtonDefaults.buttonColors(backgroundColor = colorResource(R.color.red))
        ) {
            nextButtonLabel()
        }

        Spacer(Modifier.height(24.dp))

        Column(modifier = Modifier.fillMaxWidth(), horizontalAlignment = Alignment.CenterHorizontally) {
            // Finishes the Activity from any step, even during an animation.
            Text(text = "Пропустить", Modifier.clickable { (context as Activity).finish() })
        }

        Spacer(Modifier.height(24.dp))
    }

}
