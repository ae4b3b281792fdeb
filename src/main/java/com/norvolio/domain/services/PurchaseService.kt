/*
 * Keeps a cached list of purchased items from the billing repository and tells registered
 * listeners whether any subscription is active, where any purchased item counts. Until init runs,
 * the list is empty and isActiveSubscription reports false. Each purchase refreshes the cache
 * before listeners are notified.
 */
package com.norvolio.domain.services

import android.app.Activity
import com.norvolio.domain.enums.PurchaseType
import com.norvolio.domain.models.PurchaseProduct
import com.norvolio.domain.repository.BillingRepo

class PurchaseService(
    private val billing: BillingRepo
) {
    private val _stateListeners = mutableListOf<(Boolean)-> Unit>()
    private var _subs : List<PurchaseType> = emptyList()

    suspend fun init(){
        refreshSubs()
    }

    fun isActiveSubscription() = _subs.isNotEmpty()

    suspend fun purchase(inap: PurchaseType, activity: Activity) : Boolean{
        val res = billing.goInap(inap, activity)
        // The refresh comes before notifying so that listeners receive the state after this
        // purchase. Listeners are notified even when the purchase result is false.
        refreshSubs()
        invokeStateChanged(isActiveSubscription())
        return res
    }

    suspend fun getProductInfo(product: PurchaseType) : PurchaseProduct?{
        return billing.getProductInfo(product)
    }

    private suspend fun refreshSubs(){
        _subs = billing.getPurchasedList()
    }

    fun setOnStateChanged (onChange : (Boolean) -> Unit){
        _stateListeners.add(onChange)
    }

    fun removeOnStateChanged(onChange: (Boolean) -> Unit){
        _stateListeners.remove(onChange)
    }

    private fun invokeStateChanged(state: Boolean){
        _stateListeners.forEach {
            it(state)
        }
    }
}
