/*
 * Supplies a CommonTabsRepo by calling DataModule.providesCommonTabsRepo, which needs no
 * dependencies. create() and the constructor store the module; get() defers to the static method,
 * which throws if the module returns null.
 */
package com.norvolio.di;

import com.norvolio.core_domain.repository.common_tab.CommonTabsRepo;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class DataModule_ProvidesCommonTabsRepoFactory implements Factory<CommonTabsRepo> {

    private final DataModule module;

    public DataModule_ProvidesCommonTabsRepoFactory(DataModule module) {
        this.module = module;
    }

    @Override
    public CommonTabsRepo get() {
        // No caching here: each call returns whatever the module builds on that call.
        return providesCommonTabsRepo(module);
    }

    public static DataModule_ProvidesCommonTabsRepoFactory create(DataModule module) {
        return new DataModule_ProvidesCommonTabsRepoFactory(module);
    }

    public static CommonTabsRepo providesCommonTabsRepo(DataModule instance) {
        return Preconditions.checkNotNullFromProvides(instance.providesCommonTabsRepo());
    }
}
