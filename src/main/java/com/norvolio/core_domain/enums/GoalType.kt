/*
 * Goal periods from NONE to YEAR; fromValue turns a stored number back into its period.
 */
package com.norvolio.core_domain.enums

/**
 * The period a goal is planned for; value is what the database stores.
 */
enum class GoalType(val value: Int) {
    NONE(0),
    DAY(1),
    WEEK(2),
    MONTH(3),
    QUARTER(4),
    YEAR(5);

    companion object {
        /**
         * A number that matches no entry, such as 9 or -1, gives NONE instead of throwing.
         */
        fun fromValue(value: Int): GoalType = entries.firstOrNull { it.value == value } ?: NONE
    }
}
