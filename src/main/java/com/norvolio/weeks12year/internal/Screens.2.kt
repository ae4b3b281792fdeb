package com.norvolio.weeks12year.internal

import com.example.testproject.internal.cicerone.ComposeScreen

/**
 * Contains the screens of the app.
 */
object Screens {
    /**
     * Each call builds a new ComposeScreen, and the second argument differs for every screen in
     * this object.
     */
    fun CommonScreen() = ComposeScreen({
        CommonScreen()
    }, 0)

    fun YearScreen() = ComposeScreen({
        YearScreen()
    }, 1)

    fun QuarterScreen() = ComposeScreen({
        QuarterScreen()
    }, 2)

    fun MonthScreen() = ComposeScreen({
        MonthScreen()
    }, 3)

    fun WeekScreen() = ComposeScreen({
        WeekScreen()
    }, 4)

    fun DayScreen() = ComposeScreen({
        DayScreen()
    }, 5)
}
