/*
 * Supplies a BillingRepo by forwarding to BillingDataModule.providesBillingRepo with a Context
 * pulled from the stored provider. The constructor and create() only store their arguments; the
 * Context is fetched and the module method runs only when get() is called.
 */
package com.norvolio.di;

import android.content.Context;

import com.norvolio.domain.repository.BillingRepo;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class BillingDataModule_ProvidesBillingRepoFactory implements Factory<BillingRepo> {
    private final BillingDataModule module;

    private final Provider<Context> contextProvider;

    public BillingDataModule_ProvidesBillingRepoFactory(BillingDataModule module,
                                                        Provider<Context> contextProvider) {
        this.module = module;
        this.contextProvider = contextProvider;
    }

    @Override
    public BillingRepo get() {
        // No result is kept here, so each call fetches a Context and builds through the module
        // again.
        return providesBillingRepo(module, contextProvider.get());
    }

    public static BillingDataModule_ProvidesBillingRepoFactory create(
            BillingDataModule module, Provider<Context> contextProvider) {
        return new BillingDataModule_ProvidesBillingRepoFactory(module, contextProvider);
    }

    public static BillingRepo providesBillingRepo(BillingDataModule instance, Context context) {
        return Preconditions.checkNotNullFromProvides(instance.providesBillingRepo(context));
    }
}
