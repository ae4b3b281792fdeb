/*
 * Suspending billing contract: look up product info (which may be null), list purchased
 * PurchaseTypes, and start a purchase from an Activity with a Boolean result.
 */
package com.norvolio.domain.repository

import android.app.Activity
import com.norvolio.domain.enums.PurchaseType
import com.norvolio.domain.models.PurchaseProduct

interface BillingRepo {
    suspend fun getProductInfo(product: PurchaseType): PurchaseProduct?

    suspend fun getPurchasedList(): List<PurchaseType>

    suspend fun goInap(inap: PurchaseType, activity: Activity): Boolean
}
