/*
 * Formats, splits and shifts java.util.Date values through Calendar and SimpleDateFormat, using
 * the default time zone and locale. Each method builds its own Calendar, so calls share no state
 * except the lazily built yyyy-MM-dd formatter. getDayDateString builds on getDaysBetweenDates.
 */
package com.norvolio.core_utils

import java.text.DateFormatSymbols
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

object DateUtils {

    /**
     * Built on first use and reused by getSimpleDateString and getDayDateString; the other format
     * methods make a new formatter on each call.
     */
    val simpleDateFormat: SimpleDateFormat by lazy { SimpleDateFormat("yyyy-MM-dd") }

    fun getSimpleDateString(date: Date): String {
        return simpleDateFormat.format(date)
    }

    fun getNormalDateString(date: Date): String {
        return SimpleDateFormat("dd MMM yyyy").format(date)
    }

    fun getDateFromMillis(millis: Long): Date {
        return Date(millis)
    }

    /**
     * Week bounds follow the locale's first day of week, and both dates keep the input's time of
     * day, unlike getStartAndEndOfWeek.
     */
    fun getWeekStartAndEnd(date: Date): Pair<Date, Date> {
        val c = Calendar.getInstance()
        c.time = date
        c.set(Calendar.DAY_OF_WEEK, c.firstDayOfWeek)
        val weekStart = c.time
        c.add(Calendar.DAY_OF_WEEK, 6)
        val weekEnd = c.time
        return Pair(weekStart, weekEnd)
    }

    fun getDayOfMonth(date: Date): Int {
        val c = Calendar.getInstance()
        c.time = date
        return c.get(Calendar.DAY_OF_MONTH)
    }

    fun getMonthFromDate(date: Date): Int {
        val c = Calendar.getInstance()
        c.time = date
        // Calendar.MONTH is zero-based, so January gives 0 and December gives 11.
        return c.get(Calendar.MONTH)
    }

    fun getMonthNameFromDate(date: Date): String {
        return SimpleDateFormat("MMM, yyyy").format(date)
    }

    fun getDayAndMonthString(date: Date): String {
        return SimpleDateFormat("MMM, dd").format(date)
    }

    fun getDayOfWeekString(date: Date): String {
        return SimpleDateFormat("EEE").format(date)
    }

    fun getYearFromDate(date: Date): Int {
        val c = Calendar.getInstance()
        c.time = date
        return c.get(Calendar.YEAR)
    }

    fun isSameDay(date1: Date, date2: Date): Boolean {
        val c1 = Calendar.getInstance()
        c1.time = date1
        val c2 = Calendar.getInstance()
        c2.time = date2
        // Matching year and day of year means the same calendar day in the default time zone,
        // whatever the hours.
        return (c1.get(Calendar.YEAR) == c2.get(Calendar.YEAR) &&
                c1.get(Calendar.DAY_OF_YEAR) == c2.get(Calendar.DAY_OF_YEAR))
    }

    fun changeDaysInDate(date: Date, days: Int): Date {
        val c = Calendar.getInstance()
        c.time = date
        c.add(Calendar.DAY_OF_YEAR, days)
        return c.time
    }

    fun changeMonthsInDate(date: Date, months: Int): Date {
        val c = Calendar.getInstance()
        c.time = date
        c.add(Calendar.MONTH, months)
        return c.time
    }

    fun getStringFromSeconds(seconds: Int): String {
        val minutes: Int = seconds / 60
        val secondsRem: Int = seconds % 60
        // Minutes are not wrapped into hours: 125 gives 02:05 and 3600 gives 60:00.
        return String.format("%02d:%02d", minutes, secondsRem)
    }

    fun getDaysBetweenDates(date1: Date, date2: Date): Int {
        val c1 = Calendar.getInstance()
        c1.time = date1
        val c2 = Calendar.getInstance()
        c2.time = date2
        // The result is date1's day of year minus date2's, so a later date1 gives a positive
        // count; each year between them adds, or for an earlier date1 takes away, its length.
        var days = c1.get(Calendar.DAY_OF_YEAR) - c2.get(Calendar.DAY_OF_YEAR)
        // Example: date1 2021-01-02 and date2 2020-12-31 start at 2 - 366 = -364, then adding
        // 2020's 366 days gives 2.
        while (c2.get(Calendar.YEAR) < c1.get(Calendar.YEAR)) {
            days += c2.getActualMaximum(Calendar.DAY_OF_YEAR)
            c2.add(Calendar.YEAR, 1)
        }
        while (c1.get(Calendar.YEAR) < c2.get(Calendar.YEAR)) {
            days -= c1.getActualMaximum(Calendar.DAY_OF_YEAR)
            c1.add(Calendar.YEAR, 1)
        }
        return days
    }

    fun getDayDateString(date: Date): String {
        // The current time is date1, so a day in the past counts as positive and yesterday gives
        // 1; any other distance falls back to yyyy-MM-dd.
        return when (getDaysBetweenDates(Date(), date)) {
            1 -> "Yesterday"
            0 -> "Today"
            -1 -> "Tomorrow"
            else -> simpleDateFormat.format(date)
        }
    }

    fun getStartAndEndOfWeek(date: Date): Pair<Date, Date> {
        val c = Calendar.getInstance()
        c.time = date
        // Pinning Monday here makes the week run Monday to Sunday in any locale, with bounds from
        // 00:00:00.000 to 23:59:59.999.
        c.firstDayOfWeek = Calendar.MONDAY
        c.set(Calendar.DAY_OF_WEEK, c.firstDayOfWeek) // Start of the week
        c.set(Calendar.HOUR_OF_DAY, 0)
        c.set(Calendar.MINUTE, 0)
        c.set(Calendar.SECOND, 0)
        c.set(Calendar.MILLISECOND, 0)
        val startDate = c.time
        c.add(Calendar.DAY_OF_WEEK, 6) // Add 6 days to the start date to get the end date of the week
        c.set(Calendar.HOUR_OF_DAY, 23)
        c.set(Calendar.MINUTE, 59)
        c.set(Calendar.SECOND, 59)
        c.set(Calendar.MILLISECOND, 999)
        val endDate = c.time
        return Pair(startDate, endDate)
    }

    fun getLocalizedMonths(): List<String> {
        // Month names in the default locale, in the order used by Calendar.MONTH.
        return DateFormatSymbols(Locale.getDefault()).months.asList()
    }
}
