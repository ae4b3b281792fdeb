/*
 * Exposes subscription state to the UI as LiveData and starts purchases. On construction it
 * registers a callback that pushes each active flag from the purchase service into the LiveData,
 * and it unregisters that same lambda in onCleared.
 */
package com.norvolio.presentation

import android.app.Activity
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.norvolio.domain.enums.PurchaseType
import com.norvolio.domain.services.PurchaseService
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.launch

@HiltViewModel
class BillingViewModel @Inject constructor(
    private val purchaseService: PurchaseService
) : ViewModel() {

    /**
     * Kept in a field so the identical instance can later be passed to removeOnStateChanged.
     */
    private val onRefresh = { active: Boolean -> mutableIsActiveSub.value = active }

    init {
        purchaseService.setOnStateChanged(onRefresh)
    }

    private val mutableIsActiveSub: MutableLiveData<Boolean> by lazy {
        MutableLiveData(purchaseService.isActiveSubscription())
    }

    /**
     * Reading the lazy property here creates it, seeded with the service's current subscription
     * state.
     */
    val isActiveSub: LiveData<Boolean> = mutableIsActiveSub

    override fun onCleared() {
        purchaseService.removeOnStateChanged(onRefresh)
        super.onCleared()
    }

    fun purchase(inap: PurchaseType, activity: Activity) {
        // Runs in viewModelScope, so the coroutine is cancelled when the ViewModel is cleared.
        viewModelScope.launch {
            purchaseService.purchase(inap, activity)
        }
    }
}
