/*
 * Two kinds of store product: a one-time in-app item or a subscription.
 */
package com.norvolio.domain.enums

enum class ProductType {
    INAPP,
    SUBSCRIPTION
}
