/*
 * Pairs a YearQuarter with the goals that belong to it.
 */
package com.norvolio.core_domain.models

data class YearPeriod(
    val quarter: YearQuarter,
    val goals: List<Goal>
)
