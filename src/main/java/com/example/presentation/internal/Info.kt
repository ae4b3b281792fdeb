/*
 * Keeps the application context and a Hilt entry point in a process-wide object, so code without
 * injection can reach repositories and services. init must run first: before it, reading context,
 * any repository property or hasPremium fails on an uninitialized lateinit field. Each repository
 * property asks the entry point again on every read instead of caching the result.
 */
package com.example.presentation.internal

import android.annotation.SuppressLint
import android.content.Context
import com.norvolio.core_domain.repository.ExampleGoalsRepo
import com.norvolio.core_domain.repository.FamousQuotesRepo
import com.norvolio.core_domain.repository.SavedPreferencesRepo
import com.norvolio.domain.repo.AdsRepo
import com.norvolio.domain.repo.RemoteConfigRepo
import com.norvolio.domain.repository.AnalyticsRepo
import com.norvolio.domain.services.PurchaseService
import dagger.hilt.EntryPoint
import dagger.hilt.InstallIn
import dagger.hilt.android.EntryPointAccessors
import dagger.hilt.components.SingletonComponent

/**
 * This class provide access to application modules
 * Singleton
 */
@SuppressLint("StaticFieldLeak")
object Info {

    private lateinit var _context: Context
    /**
     * lazy reads _context once and caches it, so a later init with a different context updates
     * entryPoint but not this value.
     */
    val context by lazy {
        _context
    }

    /**
     *  Modules
     **/
    private lateinit var entryPoint: InfoEntryPointInterface

    fun init(curContext: Context) {
        _context = curContext
        // fromApplication resolves the singleton component from the application behind the given
        // context.
        entryPoint = EntryPointAccessors.fromApplication(curContext, InfoEntryPointInterface::class.java)
    }

    // Modules
    @EntryPoint
    @InstallIn(SingletonComponent::class)
    interface InfoEntryPointInterface {
        /**
         * Hilt implements each of these accessors from the singleton component's bindings.
         */
        fun savedPrefs(): SavedPreferencesRepo
        fun famousQuotes(): FamousQuotesRepo
        fun exampleGoals(): ExampleGoalsRepo
        fun analytics(): AnalyticsRepo
        fun ads(): AdsRepo
        fun remoteConfig(): RemoteConfigRepo
        fun purchase(): PurchaseService
    }


    val prefs: SavedPreferencesRepo
        get() { return entryPoint.savedPrefs() }

    val analytics: AnalyticsRepo
        get() { return entryPoint.analytics() }

    val famousQuotes: FamousQuotesRepo
        get() { return entryPoint.famousQuotes() }

    val exampleGoals: ExampleGoalsRepo
        get() { return entryPoint.exampleGoals() }

    val ads: AdsRepo
        get() { return entryPoint.ads() }

    val remoteConfig: RemoteConfigRepo
        get() { return entryPoint.remoteConfig() }



    /**
     *  Access
     */
    fun hasPremium(): Boolean {
        // Premium is true only while the purchase service reports an active subscription, and it
        // is checked again on every call.
        if (entryPoint.purchase().isActiveSubscription()) return true
        return false
    }

}
