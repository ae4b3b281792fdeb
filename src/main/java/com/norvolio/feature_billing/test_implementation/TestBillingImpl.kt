/*
 * Fakes billing in memory: goInap records a purchase type and always reports success with a toast,
 * getPurchasedList returns the recorded types, and getProductInfo has no product data.
 */
package com.norvolio.feature_billing.test_implementation

import android.app.Activity
import android.content.Context
import android.widget.Toast

import com.norvolio.domain.enums.PurchaseType
import com.norvolio.domain.models.PurchaseProduct
import com.norvolio.domain.repository.BillingRepo

class TestBillingImpl(private val context: Context) : BillingRepo {

    private val _testPurchases: MutableList<PurchaseType> = mutableListOf()

    override suspend fun getPurchasedList(): List<PurchaseType> = _testPurchases

    override suspend fun goInap(inap: PurchaseType, activity: Activity): Boolean {
        // The contains check keeps each purchase type in the list at most once, so buying it again
        // changes nothing.
        if (!_testPurchases.contains(inap)) {
            _testPurchases.add(inap)
        }
        Toast.makeText(context, "Successfull purchased $inap", Toast.LENGTH_LONG).show()
        return true
    }

    override suspend fun getProductInfo(product: PurchaseType): PurchaseProduct? = null

}
