/*
 * Wraps each goal period, from common through day, as a ComposeScreen for Cicerone navigation.
 * Each top-level lambda renders one goals composable and hands it a callback that forwards to
 * Info.onSideMenuOpen. Because that property is only read when the callback fires, it need not be
 * assigned when these values are created, only before a screen first fires it. The Screens factory
 * functions pair those lambdas with a fixed integer.
 */
package com.norvolio.weeks12year.internal

import androidx.compose.runtime.Composable
import com.example.presentation.features.common_goals.CommonGoalsScreen
import com.example.presentation.features.day_goals.DayGoalsScreen
import com.example.presentation.features.month_goals.MonthGoalsScreen
import com.example.presentation.features.quarter_goals.QuarterGoalsScreen
import com.example.presentation.features.week_goals.WeekGoalsScreen
import com.example.presentation.features.year_goals.YearGoalsScreen
import com.example.testproject.internal.cicerone.ComposeScreen

// Screen contents; the side menu callback is read from Info each time it is invoked
internal val commonGoalsContent: @Composable () -> Unit =
    { CommonGoalsScreen({ Info.onSideMenuOpen.invoke() }) }
internal val yearGoalsContent: @Composable () -> Unit =
    { YearGoalsScreen({ Info.onSideMenuOpen.invoke() }) }
internal val quarterGoalsContent: @Composable () -> Unit =
    { QuarterGoalsScreen({ Info.onSideMenuOpen.invoke() }) }
internal val monthGoalsContent: @Composable () -> Unit =
    { MonthGoalsScreen({ Info.onSideMenuOpen.invoke() }) }
internal val weekGoalsContent: @Composable () -> Unit =
    { WeekGoalsScreen({ Info.onSideMenuOpen.invoke() }) }
internal val dayGoalsContent: @Composable () -> Unit =
    { DayGoalsScreen({ Info.onSideMenuOpen.invoke() }) }

/**
 * Contains the screens of the app.
 */
object Screens {
    /**
     * Every call returns a new ComposeScreen; the integers run from 0 to 5 in order from common to
     * day, one per screen.
     */
    fun CommonScreen() = ComposeScreen({
        commonGoalsContent()
    }, 0)

    fun YearScreen() = ComposeScreen({
        yearGoalsContent()
    }, 1)

    fun QuarterScreen() = ComposeScreen({
        quarterGoalsContent()
    }, 2)

    fun MonthScreen() = ComposeScreen({
        monthGoalsContent()
    }, 3)

    fun WeekScreen() = ComposeScreen({
        weekGoalsContent()
    }, 4)

    fun DayScreen() = ComposeScreen({
        dayGoalsContent()
    }, 5)
}
