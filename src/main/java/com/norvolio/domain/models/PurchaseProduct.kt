/*
 * Pairs a purchase option and its product kind with price details held as a string.
 */
package com.norvolio.domain.models

import com.norvolio.domain.enums.ProductType
import com.norvolio.domain.enums.PurchaseType

data class PurchaseProduct(
    val purchase: PurchaseType,
    val productType: ProductType,
    val priceInfo: String
)
