/*
 * A plain enum with no fields, where NONE, DEFAULT and SELECTED have ordinals 0, 1 and 2.
 */
package com.example.presentation.features.day_goals

/**
 * How a day is drawn in HorizontalWeekCalendar: DEFAULT is today, SELECTED the chosen day.
 */
enum class SelectDateType {
    NONE,
    DEFAULT,
    SELECTED
}
