/*
 * Supplies a PurchaseService by passing a BillingRepo from the stored provider into
 * BillingDataModule.providesPurchaseService. Nothing is resolved at construction; the BillingRepo
 * is requested only inside get(), so the repository is obtained first on every call.
 */
package com.norvolio.di;

import com.norvolio.domain.repository.BillingRepo;
import com.norvolio.domain.services.PurchaseService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class BillingDataModule_ProvidesPurchaseServiceFactory
        implements Factory<PurchaseService> {
    private final BillingDataModule module;

    private final Provider<BillingRepo> billingRepoProvider;

    public BillingDataModule_ProvidesPurchaseServiceFactory(
            BillingDataModule module, Provider<BillingRepo> billingRepoProvider) {
        this.module = module;
        this.billingRepoProvider = billingRepoProvider;
    }

    @Override
    public PurchaseService get() {
        // The provider is called before the module method, so a failure while obtaining the
        // BillingRepo surfaces here and the service is never created.
        return providesPurchaseService(module, billingRepoProvider.get());
    }

    public static BillingDataModule_ProvidesPurchaseServiceFactory create(
            BillingDataModule module, Provider<BillingRepo> billingRepoProvider) {
        return new BillingDataModule_ProvidesPurchaseServiceFactory(
                module,
                billingRepoProvider);
    }

    public static PurchaseService providesPurchaseService(
            BillingDataModule instance, BillingRepo billingRepo) {
        return Preconditions.checkNotNullFromProvides(
                instance.providesPurchaseService(billingRepo));
    }
}
