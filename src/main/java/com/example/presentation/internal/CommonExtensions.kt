/*
 * Maps domain enums and goal dates to display text, color resources and calendar dates, and adds
 * two Compose modifiers. Localized labels read resources through Info.context, so Info.init must
 * have run before those getString calls. Period math goes through DateUtils and
 * QuarterYearType.getFromMonth. YearQuarter values are converted with toYearQuarter, getDate and
 * getString. The modifiers add horizontal swipe detection and clicks without a ripple.
 */
package com.example.presentation.internal

import androidx.compose.foundation.clickable
import androidx.compose.foundation.gestures.detectHorizontalDragGestures
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.pointer.pointerInput
import com.example.presentation.R
import com.norvolio.core_domain.enums.GoalType
import com.norvolio.core_domain.enums.PriorityType
import com.norvolio.core_domain.enums.QuarterYearType
import com.norvolio.core_domain.models.GoalDate
import com.norvolio.core_domain.models.YearQuarter
import com.norvolio.core_utils.DateUtils
import java.util.Calendar
import java.util.Date

object CommonExtensions {

    /**
     * The label comes from the shared context held by Info, so calling this before Info.init fails
     * on its uninitialized lateinit field.
     */
    fun PriorityType.getString(): String {
        return when (this) {
            PriorityType.NOT_SET -> Info.context.getString(R.string.None)
            PriorityType.LOW -> Info.context.getString(R.string.Low)
            PriorityType.NORMAL -> Info.context.getString(R.string.Normal)
            PriorityType.HIGH -> Info.context.getString(R.string.High)
        }
    }

    /**
     * Returns a color resource id, not a resolved color value, so callers must still resolve it;
     * NOT_SET uses the divider grey.
     */
    fun PriorityType.getColor(): Int {
        return when (this) {
            PriorityType.NOT_SET -> R.color.divider_grey
            PriorityType.LOW -> R.color.little_grey
            PriorityType.NORMAL -> R.color.yellow
            PriorityType.HIGH -> R.color.red
        }
    }

    fun GoalType.getString(): String {
        return when (this) {
            // NONE gives an empty string rather than a resource, so goals without a period show
            // blank text.
            GoalType.NONE -> ""
            GoalType.DAY -> Info.context.getString(R.string.Day)
            GoalType.WEEK -> Info.context.getString(R.string.Week)
            GoalType.MONTH -> Info.context.getString(R.string.Month)
            GoalType.QUARTER -> Info.context.getString(R.string.Quarter)
            GoalType.YEAR -> Info.context.getString(R.string.Year)
        }
    }

    /**
     * Formats a range as first day, a hyphen, last day, a space, then the month of the first date
     * only; a range from day 28 to day 3 prints "28-3 " followed by the starting month.
     */
    fun Pair<Date, Date>.getString() =
        "${DateUtils.getDayOfMonth(this.first)}-${DateUtils.getDayOfMonth(this.second)} " + DateUtils.getMonthNameFromDate(this.first)

    /**
     * The format is chosen by the goal's period type, and every branch reads only executionDate.
     */
    fun GoalDate.getString(): String {
        return when (this.type) {
            GoalType.NONE -> "No Date"
            GoalType.DAY -> DateUtils.getNormalDateString(this.executionDate)
            GoalType.WEEK -> {
                // DateUtils supplies the week bounds, and both ends are printed in the same normal
                // date format, joined by " - ".
                val pair: Pair<Date, Date> = DateUtils.getWeekStartAndEnd(this.executionDate)
                DateUtils.getNormalDateString(pair.first) + " - " + DateUtils.getNormalDateString(pair.second)
            }
            GoalType.MONTH -> DateUtils.getMonthNameFromDate(this.executionDate)
            GoalType.QUARTER -> {
                val month = DateUtils.getMonthFromDate(this.executionDate)
                // The label is built from the quarter name, a space, the localized month range, a
                // comma and the year of the execution date.
                val quarter = QuarterYearType.getFromMonth(month)

                quarter.getName() + " " + quarter.periodString() + ", " + DateUtils.getYearFromDate(this.executionDate)
            }
            GoalType.YEAR -> {
                // The year branch still keeps the quarter of the execution month, so its text is
                // the quarter name followed by the year, not the year alone.
                val periodYear = YearQuarter(
                    DateUtils.getYearFromDate(this.executionDate),
                    QuarterYearType.getFromMonth(DateUtils.getMonthFromDate(this.executionDate))
                )
                periodYear.getString()
            }
        }
    }

    /**
     * Maps a zero-based month, as Calendar uses, to its quarter; the receiver is not read. A month
     * of 7 falls in 6 until 9 and gives THIRD, and any value outside 0 to 11, such as 12 or -1,
     * falls back to FIRST.
     */
    fun QuarterYearType.fromMonth(month: Int): QuarterYearType {
        return if (month in 0..2)
            QuarterYearType.FIRST
        else if (3 <= month && month < 6)
            QuarterYearType.SECOND
        else if (6 <= month && month < 9)
            QuarterYearType.THIRD
        else if (9 <= month && month < 12)
            QuarterYearType.FORTH
        else
            QuarterYearType.FIRST
    }

    fun QuarterYearType.getName(): String {
        return when (this) {
            QuarterYearType.FIRST -> "Q1"
            QuarterYearType.SECOND -> "Q2"
            QuarterYearType.THIRD -> "Q3"
            QuarterYearType.FORTH -> "Q4"
        }
    }

    /**
     * The month ranges are localized resources, while getName above returns fixed Q labels.
     */
    fun QuarterYearType.periodString(): String {
        return when (this) {
            QuarterYearType.FIRST -> Info.context.getString(R.string.month_jan_mar)
            QuarterYearType.SECOND -> Info.context.getString(R.string.month_apr_jun)
            QuarterYearType.THIRD -> Info.context.getString(R.string.month_jul_sep)
            QuarterYearType.FORTH -> Info.context.getString(R.string.month_oct_dec)
        }
    }

    /**
     * Inverse of getDate at quarter granularity: only the year and the quarter of the month are
     * kept.
     */
    fun Date.toYearQuarter(): YearQuarter {
        return YearQuarter(
            DateUtils.getYearFromDate(this),
            QuarterYearType.getFromMonth(DateUtils.getMonthFromDate(this))
        )
    }

    fun YearQuarter.getDate(): Date {
        // getInstance starts from the current moment, and set(year, month, day) leaves hour,
        // minute, second and millisecond unchanged, so the result is day 1 of the quarter at the
        // current time of day.
        val cal = Calendar.getInstance()

        // Calendar months are zero-based, so these are months 0, 3, 6 and 9, the first month of
        // each quarter.
        val month = when (this.quarter) {
            QuarterYearType.FIRST -> Calendar.JANUARY
            QuarterYearType.SECOND -> Calendar.APRIL
            QuarterYearType.THIRD -> Calendar.JULY
            QuarterYearType.FORTH -> Calendar.OCTOBER
        }
        cal.set(this.year, month, 1)
        return cal.time
    }

    fun YearQuarter.getString(): String =
        this.quarter.getName() + " " + this.year.toString()


    enum class SwipeDirection {
        NONE,
        LEFT,
        UP,
        RIGHT,
        DOWN
    }

    fun Modifier.onHorizontalSwipe(onSwipe: (SwipeDirection) -> Unit): Modifier {
        // The running offset lives in this closure and is shared by both drag callbacks below.
        var offsetX = 0f
        return pointerInput(Unit) {
            // offsetX sums the signed horizontal drag in pixels. At drag end, a sum below -200
            // reports LEFT, a sum above 200 reports RIGHT, and anything in between reports
            // nothing; the sum is then reset. For example, drags of -150 and -80 add up to -230
            // and report LEFT.
            detectHorizontalDragGestures(
                onDragEnd = {
                    if (offsetX < -200) onSwipe(SwipeDirection.LEFT)
                    else if (offsetX > 200) onSwipe(SwipeDirection.RIGHT)
                    offsetX = 0f
                },
                onHorizontalDrag = { change, dragAmount ->
                    offsetX += dragAmount
                }
            )
        }
    }

    @Composable
    fun Modifier.clickableSimple( // clickable without indication
        onClick: () -> Unit
    ) = clickable(
        interactionSource = remember { MutableInteractionSource() },
        indication = null,
        onClick = { onClick() }
    )
}
