/*
 * Shows a fifteen-minute countdown as a shrinking ring with the time left in its centre, plus one
 * button that either starts the timer or stops and resets it. Two remembered states drive the
 * screen: the seconds left and whether the timer is running. Pressing the button flips the running
 * flag, and that restarts a coroutine keyed on the flag. The coroutine lowers the seconds once a
 * second, and each change redraws the ring and the label. Each press also logs an analytics event.
 */
package com.example.presentation.features.common_goals

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Surface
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
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import com.example.presentation.R
import com.example.presentation.elements.PartialCircleFill
import com.example.presentation.internal.Info
import com.example.presentation.internal.TextStylePresets
import com.norvolio.core_utils.DateUtils
import com.norvolio.domain.enums.DefaultEvent

import kotlinx.coroutines.delay

@Composable
fun CommonGoalsTimer() {

    val BACKGROUND_COLOR = Color.White
    val PADDING = 24.dp
    val HEIGHT = 128.dp
    // 60 * 15 = 900 seconds, which is both the starting count and the denominator of the ring's
    // fraction.
    val fullTime = 60 * 15

    var timerValue by remember { mutableStateOf(fullTime) }
    var isTimerStarted by remember { mutableStateOf(false) }

    // Because the effect is keyed on isTimerStarted, turning the flag off cancels the running loop
    // and turning it on launches a new one, so only one loop ticks at a time.
    LaunchedEffect(isTimerStarted) {
        if (isTimerStarted) {
            // The loop stops at zero but leaves the flag true, so the button keeps showing Stop
            // until it is pressed.
            while (timerValue > 0) {
                delay(1000L)
                timerValue--
            }
        }
    }

    Surface(Modifier.fillMaxWidth()) {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .background(BACKGROUND_COLOR)
                .padding(PADDING),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Box(modifier = Modifier.size(HEIGHT)) {
                // The sweep is the fraction of time left; for example, 450 of 900 seconds gives
                // 0.5. It becomes 0f once nothing remains.
                PartialCircleFill(
                    animatedSweep = if (timerValue > 0) timerValue / fullTime.toFloat() else 0f,
                    progressColor = colorResource(R.color.red),
                    backgroundArcColor = colorResource(R.color.divider_grey),
                    strokeWidth = 10f,
                    modifier = Modifier.fillMaxSize()
                )
                // The label is formatted from the raw seconds left.
                Text(
                    text = DateUtils.getStringFromSeconds(timerValue),
                    modifier = Modifier.align(Alignment.Center),
                    color = colorResource(R.color.black),
                    style = TextStylePresets.menuHeader,
                )
            }
            Spacer(Modifier.height(14.dp))
            Button(
                onClick = {
                    if (!isTimerStarted) {
                        // Only the flag changes here, so counting resumes from whatever value
                        // timerValue holds, which is 900 after a reset.
                        isTimerStarted = true
                        Info.analytics.logEvent(DefaultEvent.TIMER_STARTED.toString())
                    } else {
                        // Stopping puts the count back to the full 900 seconds, so the next start
                        // begins from the top.
                        timerValue = fullTime
                        isTimerStarted = false
                        Info.analytics.logEvent(DefaultEvent.TIMER_PAUSED.toString())
                    }
                },
                colors = ButtonDefaults.buttonColors(
                    containerColor = colorResource(id = R.color.red)
                )
            ) {
                // The label follows the flag. It shows Start while idle and Stop while running or
                // after reaching zero.
                Text(
                    text = if (!isTimerStarted) stringResource(R.string.Start) else stringResource(
                        R.string.Stop
                    ),
                    color = Color.White,
                    modifier = Modifier.padding(horizontal = 48.dp, vertical = 0.dp),
                    style = TextStylePresets.bold,
                )
            }
        }
    }
}
