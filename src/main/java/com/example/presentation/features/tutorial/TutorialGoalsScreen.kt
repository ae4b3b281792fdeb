/*
 * Shows a one-time tutorial overlay matching the given GoalType, normally after the screen has
 * stayed resumed for two seconds. A lifecycle observer and a LaunchedEffect both call
 * checkAndStart. If forceShow is set, it shows the tutorial at once. Otherwise, if the stored
 * preference says this tutorial is unseen and no timer is pending, it starts a delayed coroutine
 * that sets isShownTutor. Pausing or disposing cancels that timer, and closing the tutorial clears
 * the flag and calls onClose.
 */
package com.example.presentation.features.tutorial

import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.compose.LocalLifecycleOwner
import com.example.presentation.features.tutorial.black_version.DayBlackTutorial
import com.example.presentation.features.tutorial.black_version.InboxBlackTutorial
import com.example.presentation.features.tutorial.black_version.MonthBlackTutorial
import com.example.presentation.features.tutorial.black_version.QuarterBlackTutorial
import com.example.presentation.features.tutorial.black_version.WeekBlackTutorial
import com.example.presentation.features.tutorial.black_version.YearBlackTutorial
import com.example.presentation.internal.Preferences
import com.norvolio.core_domain.enums.GoalType
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

@Composable
fun TutorialGoalsScreen(
    goalType: GoalType,
    forceShow: Boolean = false,
    onClose: (() -> Unit)? = null
) {
    // Non-null while a delayed show is pending, which keeps checkAndStart from launching a second
    // timer.
    var cachedJob: Job? = null
    val coroutineScope = rememberCoroutineScope()
    val isShownTutor = remember { mutableStateOf(false) }

    fun closing() {
        isShownTutor.value = false
        onClose?.invoke()
    }

    fun showDelayed(delaySeconds: Float) {
        cachedJob = coroutineScope.launch {
            // Converts seconds to milliseconds, so 2.0f becomes 2000 ms.
            delay((delaySeconds * 1000).toLong())
            isShownTutor.value = true
        }
    }

    fun checkAndStart(delaySeconds: Float) {
        // An already visible tutorial wins, and forceShow skips both the preference check and the
        // delay.
        if (isShownTutor.value) return

        if (forceShow) {
            isShownTutor.value = true
            return
        }

        val isShown = Preferences.getIsShownTutorGoal(goalType)
        if (!isShown && cachedJob == null) {
            showDelayed(delaySeconds)
        }
    }

    if (isShownTutor.value) {
        // Runs on each composition while visible, so the tutorial counts as seen as soon as it
        // appears, even if it is closed at once.
        Preferences.setIsShownTutorGoal(goalType, true)
        // NONE maps to the inbox tutorial; every other value picks its own period tutorial.
        when (goalType) {
            GoalType.NONE -> {
                InboxBlackTutorial {
                    closing()
                }
            }

            GoalType.DAY -> {
                DayBlackTutorial {
                    closing()
                }
            }

            GoalType.WEEK -> {
                WeekBlackTutorial {
                    closing()
                }
            }

            GoalType.MONTH -> {
                MonthBlackTutorial {
                    closing()
                }
            }

            GoalType.QUARTER -> {
                QuarterBlackTutorial {
                    closing()
                }
            }

            GoalType.YEAR -> {
                YearBlackTutorial {
                    closing()
                }
            }
        }
    }

    val lifecycleOwner = LocalLifecycleOwner.current
    DisposableEffect(lifecycleOwner) {
        val observer = LifecycleEventObserver { _, event ->
            when (event) {
                Lifecycle.Event.ON_RESUME -> {
                    checkAndStart(2.0f)
                }

                Lifecycle.Event.ON_PAUSE -> {
                    // Leaving before the delay ends drops the timer, so nothing is marked seen and
                    // the next ON_RESUME starts a new two-second wait.
                    cachedJob?.cancel()
                    cachedJob = null
                }

                else -> Unit
            }
        }

        lifecycleOwner.lifecycle.addObserver(observer)
        onDispose {
            lifecycleOwner.lifecycle.removeObserver(observer)
            cachedJob?.cancel()
            cachedJob = null
        }
    }

    // Keyed on forceShow, so changing it to true shows the tutorial without waiting for a resume.
    LaunchedEffect(forceShow) {
        checkAndStart(2.0f)
    }
}
