/*
 * Hilt bindings for billing: a single GoogleBillingImpl, built on the application context, serves
 * as BillingRepo, and PurchaseService is built on top of that same singleton.
 */
package com.norvolio.di

import android.content.Context
import com.norvolio.domain.repository.BillingRepo
import com.norvolio.domain.services.PurchaseService
import com.norvolio.feature_billing.google_play.GoogleBillingImpl
import dagger.Module
import dagger.Provides
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Singleton

@Module
class BillingDataModule {
    @Provides
    @Singleton
    fun providesBillingRepo(@ApplicationContext context: Context): BillingRepo {
        return GoogleBillingImpl(context)
    }

    /**
     * Dagger injects the singleton BillingRepo from above, so PurchaseService and any direct
     * BillingRepo user share one instance.
     */
    @Provides
    @Singleton
    fun providesPurchaseService(
        billingRepo: BillingRepo
    ): PurchaseService {
        return PurchaseService(billingRepo)
    }
}
