/*
 * Purchase options known to the app: NONE or a weekly subscription.
 */
package com.norvolio.domain.enums

enum class PurchaseType {
    NONE,
    WEEKLY_SUB,
}
