/*
 * The four quarters of a year, with a lookup from month to quarter.
 */
package com.norvolio.core_domain.enums

enum class QuarterYearType {
    FIRST,
    SECOND,
    THIRD,
    FORTH;

    /**
     * Integer division picks the entry: month 7 gives 7 / 3 = 2, which is THIRD.
     */
    companion object {
        /**
         * Months are zero-based as in Calendar.MONTH; a month outside 0..11 gives FIRST.
         */
        fun getFromMonth(month: Int): QuarterYearType = entries.getOrElse(month / 3) { FIRST }
    }
}
