/*
 * Supplies a FamousQuotesRepo by calling DataModule.providesFamousQuotes with no arguments. get()
 * routes through the static providesFamousQuotes, which also serves callers that hold a module
 * directly.
 */
package com.norvolio.di;

import com.norvolio.core_domain.repository.FamousQuotesRepo;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class DataModule_ProvidesFamousQuotesFactory implements Factory<FamousQuotesRepo> {

    private final DataModule module;

    public DataModule_ProvidesFamousQuotesFactory(DataModule module) {
        this.module = module;
    }

    @Override
    public FamousQuotesRepo get() {
        return providesFamousQuotes(module);
    }

    public static DataModule_ProvidesFamousQuotesFactory create(DataModule module) {
        return new DataModule_ProvidesFamousQuotesFactory(module);
    }

    public static FamousQuotesRepo providesFamousQuotes(DataModule instance) {
        // A null result from the module is turned into a NullPointerException.
        return Preconditions.checkNotNullFromProvides(instance.providesFamousQuotes());
    }
}
