/*
 * Runs a six-page onboarding pager: a welcome page, four goal pages (year, quarter, week, day) and
 * an end page. Goals entered on the goal pages collect in a remembered list that holds at most one
 * goal per type. Each goal page's header is formatted with the name of the goal entered one level
 * up. Finishing logs completion, saves the list through the view model and then closes, while
 * skipping logs a skip event and closes without saving. Closing marks onboarding as launched,
 * finishes the activity and may open the paywall.
 */
package com.example.presentation.features.onboarding.ver2

import android.app.Activity
import android.content.Context
import android.content.Intent
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import com.example.presentation.R
import com.example.presentation.elements.StepProgression
import com.example.presentation.features.paywall.PaywallActivity
import com.example.presentation.internal.CommonExtensions
import com.example.presentation.internal.Info
import com.example.presentation.internal.Preferences
import com.norvolio.core_domain.enums.GoalType
import com.norvolio.core_domain.models.Goal
import com.norvolio.core_domain.models.GoalDate
import com.norvolio.core_utils.DateUtils
import com.norvolio.core_utils.Utils
import com.norvolio.domain.enums.DefaultEvent
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import java.util.Date

@Composable
fun WelcomeOnboardingScreen() {
    // The cast throws ClassCastException unless the composition's context is an Activity.
    val activity = LocalContext.current as Activity
    val model = hiltViewModel<OnboardingViewModel>()

    val currentYear = DateUtils.getYearFromDate(Date())
    // remember keeps this list across recompositions only, and onNext keeps it to one goal per
    // GoalType.
    val goals = remember { mutableStateOf<List<Goal>>(emptyList()) }
    // The order matters: entry i is shown on pager page i + 1, and each entry's header uses the
    // goal from the entry before it. The list and its date strings are rebuilt on every
    // recomposition.
    val commonInfoPages = listOf<CommonPageInfo>(
        CommonPageInfo(
            GoalType.YEAR,
            R.string.onboarding_welcome_text2,
            stringResource(R.string.Year) + " " + currentYear,
            stringResource(R.string.onboarding_welcome_hint_text1)
        ),
        CommonPageInfo(
            GoalType.QUARTER,
            R.string.onboarding_welcome_text3,
            with(CommonExtensions) {
                GoalDate(
                    executionDate = Date(),
                    type = GoalType.QUARTER
                ).getString()
            },
            stringResource(R.string.onboarding_welcome_hint_text2)
        ),
        CommonPageInfo(
            GoalType.WEEK,
            R.string.onboarding_welcome_text4,
            stringResource(R.string.Week) + " " + with(CommonExtensions) {
                GoalDate(
                    executionDate = Date(),
                    type = GoalType.WEEK
                ).getString()
            },
            stringResource(R.string.onboarding_welcome_hint_text3)
        ),
        CommonPageInfo(
            GoalType.DAY,
            R.string.onboarding_welcome_text5,
            stringResource(R.string.Day) + " " + with(CommonExtensions) {
                GoalDate(
                    executionDate = Date(),
                    type = GoalType.DAY
                ).getString()
            },
            stringResource(R.string.onboarding_welcome_hint_text4)
        )
    )


    val context = LocalContext.current
    val scope = rememberCoroutineScope()
    // 4 info pages plus the welcome page (0) and the end page (5) give 6 pages, so info pages are
    // 1 to 4.
    val pagerState = rememberPagerState(
        pageCount = {
            commonInfoPages.size + 2
        }) // пагер сам расстановляет нужные параметры, не обязательно тут все описывать

    HorizontalPager(
        state = pagerState,
    ) { page ->
        Utils.hideKeyboard(activity)

        when(page) {
            0 -> {
                WelcomeInfoSlide(
                    onNext = {
                        scope.launch {
                            pagerState.animateScrollToPage(page = page + 1)
                        }
                    },
                    onSkip = {
                        skipOnboarding(context)
                    }
                )
            }

            // This branch is checked after page 0, and with 6 pages it matches page 5.
            pagerState.pageCount - 1 -> {
                WelcomeEndSlide(
                    onEnd = {
                        finishAndSaveGoals(scope, model, goals, context)
                    },
                    onBack = {
                        scope.launch {
                            pagerState.animateScrollToPage(page = page - 1)
                        }
                    }
                )
            }

            else -> {
                Column(
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {
                    Spacer(modifier = Modifier.height(48.dp))

                    // selectedStep runs from 0 to 3 across the info pages.
                    StepProgression(
                        steps = commonInfoPages.size,
                        selectedStep = page - 1,
                        onStepSelected = {})

                    Spacer(modifier = Modifier.height(24.dp))

                    // page - 1 maps pager pages 1 to 4 onto list indices 0 to 3; for example, page
                    // 2 shows the QUARTER entry.
                    commonInfoPages[page - 1].apply {
                        WelcomeCommonSlide(
                            goalType = this.goalType,
                            headerText = stringResource(
                                this.headerTextID,
                                getPrevGoalNameByType(goals, this.goalType)
                            ),
                            dateText = this.dateText,
                            hintText = this.hintText,
                            onNext = { fillingGoal ->
                                goals.value.find { // проверяю, есть ли уже такая цель
                                    // Matching is by goalDate.type. If the user goes back to the
                                    // week page and submits again, the old week goal is removed
                                    // before the new one is added.
                                    it.goalDate.type == fillingGoal.goalDate.type
                                }?.let {
                                    // -= and += build a new list and assign it to the state, which
                                    // triggers recomposition of headers that read it.
                                    goals.value -= it
                                }
                                goals.value += fillingGoal

                                if (page + 1 < pagerState.pageCount) {
                                    scope.launch {
                                        pagerState.animateScrollToPage(page = page + 1)
                                    }
                                } else {
                                    finishAndSaveGoals(
                                        scope,
                                        model,
                                        goals,
                                        context
                                    )
                                }
                            },
                            onBack = {
                                scope.launch { pagerState.animateScrollToPage(page = page - 1) }
                            },
                            onSkip = {
                                skipOnboarding(context)
                            }
                        )
                    }
                }
            }
        }

    }


}


/**
 * Maps QUARTER to YEAR, WEEK to QUARTER and DAY to WEEK; YEAR and any other type have no previous
 * level. Returns an empty string when no goal of the previous type exists or its name is null, so
 * the YEAR header gets an empty argument.
 */
private fun getPrevGoalNameByType(goals: MutableState<List<Goal>>, type: GoalType): String {
    println("Try to get info of $type")

    val prevType: GoalType? =
        when (type) {
            GoalType.QUARTER -> {
                GoalType.YEAR
            }

            GoalType.WEEK -> {
                GoalType.QUARTER
            }

            GoalType.DAY -> {
                GoalType.WEEK
            }

            else -> {
                null
            }
        }

    // The return inside let leaves the whole function with the found goal's name.
    goals.value.find { // ищу цель предыдущего уровня
        it.goalDate.type == prevType
    }
        ?.let { prevGoal ->
            return prevGoal.name ?: ""
        }

    return ""
}


private fun closeOnboarding(context: Context) {
    // The flag is set before the activity finishes, on both the skip path and the finish path.
    Preferences.isOnboardingLaunched = true
    val activity = context as Activity

    // finish() does not end this method, so the paywall can still be started after it.
    activity.finish()

    // A remote config boolean decides whether the paywall follows onboarding.
    if (Info.remoteConfig.getBoolean("StartPaywall"))
        activity.startActivity(Intent(context, PaywallActivity::class.java))
}


private fun skipOnboarding(context: Context) {
    // Skipping saves no goals, even ones already entered on earlier pages.
    Info.analytics.logEvent(DefaultEvent.ONBOARDING_SKIP.toString())
    closeOnboarding(context)
}


private fun finishAndSaveGoals(
    scope: CoroutineScope,
    model: OnboardingViewModel,
    goals: MutableState<List<Goal>>,
    context: Context
) {
    // The completion event is logged at once, before the save has run.
    Info.analytics.logEvent(DefaultEvent.ONBOARDING_COMPLETED.toString())

    // Inside the coroutine, closeOnboarding runs only after saveGoals returns, so the activity
    // stays open while the save is in progress.
    scope.launch {
        // The list is read when the coroutine runs, so it holds every goal submitted before the
        // end button was pressed.
        model.saveGoals(goals.value)
        closeOnboarding(context)
    }
}
