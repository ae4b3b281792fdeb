/*
 * Supplies a CommonTabsDeleteRepo by calling DataModule.providesCommonTabDeleteRepo with no
 * arguments. The static providesCommonTabDeleteRepo lets callers build the repo from a module
 * instance directly, with the same null check that get() applies.
 */
package com.norvolio.di;

import com.norvolio.core_domain.repository.common_tab.CommonTabsDeleteRepo;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class DataModule_ProvidesCommonTabDeleteRepoFactory implements
        Factory<CommonTabsDeleteRepo> {

    private final DataModule module;

    public DataModule_ProvidesCommonTabDeleteRepoFactory(DataModule module) {
        this.module = module;
    }

    @Override
    public CommonTabsDeleteRepo get() {
        // Each call reaches the module again; this class keeps no instance.
        return providesCommonTabDeleteRepo(module);
    }

    public static DataModule_ProvidesCommonTabDeleteRepoFactory create(DataModule module) {
        return new DataModule_ProvidesCommonTabDeleteRepoFactory(module);
    }

    public static CommonTabsDeleteRepo providesCommonTabDeleteRepo(DataModule instance) {
        return Preconditions.checkNotNullFromProvides(instance.providesCommonTabDeleteRepo());
    }

}
