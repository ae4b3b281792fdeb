/*
 * Goal priorities with stored numbers; fromValue turns any unknown number, such as 7, into
 * NOT_SET.
 */
package com.norvolio.core_domain.enums

enum class PriorityType(val value: Int) {
    NOT_SET(0),
    LOW(1),
    NORMAL(2),
    HIGH(3);

    companion object {
        fun fromValue(value: Int): PriorityType = entries.firstOrNull { it.value == value } ?: NOT_SET
    }
}
