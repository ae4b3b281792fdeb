/*
 * Pairs a year with a quarter value as a plain immutable data holder.
 */
package com.norvolio.core_domain.models

import com.norvolio.core_domain.enums.QuarterYearType

data class YearQuarter
(
    val year: Int,
    val quarter: QuarterYearType
)
